package app.test.answercard;

import java.util.ArrayList;

public class ProgressBroadcaster {
    /**
     * The list is static, so listeners stay registered across screens until clearListeners is
     * called or the list fragment that added one is destroyed.
     */
    public static ArrayList<ProgressListener> listeners = new ArrayList<>();

    public static void addListener(ProgressListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    public static void clearListeners() {
        if (listeners != null) {
            listeners.clear();
        }
    }

    /**
     * Null entries are skipped.
     */
    public static void notifyProgress(int per, int total) {
        if (listeners != null) {
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i) != null) {
                    listeners.get(i).onProgressChanged(per, total);
                }
            }
        }

    }

}
