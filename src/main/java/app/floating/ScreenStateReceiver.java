/*
 * Forwards screen-off broadcasts to a ScreenStateListener fixed at construction; screen-on
 * broadcasts and every other action do nothing.
 */
package app.floating;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScreenStateReceiver extends BroadcastReceiver {
    public String screenOnAction = Intent.ACTION_SCREEN_ON;
    public String screenOffAction = Intent.ACTION_SCREEN_OFF;
    public ScreenStateListener listener;

    public interface ScreenStateListener {
        void onScreenOff();
    }

    public ScreenStateReceiver(ScreenStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (screenOnAction.equals(intent.getAction())) {
            // Screen is on
        } else if (screenOffAction.equals(intent.getAction())) {
            // The listener is called without a null check, so one must be given at construction.
            listener.onScreenOff();
        }
    }
}
