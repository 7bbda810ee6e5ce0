package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Both fields are static. Each listenKeyboard call replaces them, which also changes what
 * listeners registered earlier compare against.
 */
public class KeyboardUtil {

    public static View decorView;
    public static int visibleBottom;

    public static interface KeyboardListener {
        void onKeyboardChanged(boolean visible);
    }

    public static void listenKeyboard(Activity activity, final KeyboardListener listener) {
        decorView = activity.getWindow().getDecorView();

        Rect r = new Rect();
        decorView.getWindowVisibleDisplayFrame(r);
        // This baseline is taken once, at registration. If the keyboard is already open then, the
        // baseline is already raised.
        visibleBottom = r.bottom;

        // 可见区域底部上移即视为软键盘弹出
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        getDecorView2().getWindowVisibleDisplayFrame(rect);
                        // Fires on every layout pass, not only on change, so the same state can be
                        // reported repeatedly.
                        if (rect.bottom < getVisibleBottom()) {
                            listener.onKeyboardChanged(true);
                        } else {
                            listener.onKeyboardChanged(false);
                        }
                    }
                });
    }

    public static int getVisibleBottom() {
        return visibleBottom;
    }

    public static View getDecorView2() {
        return decorView;
    }
}
