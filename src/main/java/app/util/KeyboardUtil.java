/*
 * Detects the soft keyboard by watching a window's visible display frame. listenKeyboard records
 * the frame's bottom edge once as a baseline. On each global layout pass it compares the current
 * bottom against that baseline and reports shown or hidden to the caller. When the decor view
 * detaches, the layout listener is removed and the shared view reference is cleared if it still
 * points at that view.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Both fields are static. Each listenKeyboard call replaces them; listeners registered earlier
 * keep comparing against their own window and baseline.
 */
public class KeyboardUtil {

    public static View decorView;
    public static int visibleBottom;

    public static interface KeyboardListener {
        void onKeyboardChanged(boolean visible);
    }

    public static void listenKeyboard(Activity activity, final KeyboardListener listener) {
        final View view = activity.getWindow().getDecorView();
        decorView = view;

        Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);
        // The baseline is taken once, at registration. A later bottom above it counts as keyboard
        // shown: with a baseline of 1920, a current bottom of 1100 reports true and 1920 reports
        // false.
        final int bottom = r.bottom;
        visibleBottom = bottom;

        // 可见区域底部上移即视为软键盘弹出
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener =
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        view.getWindowVisibleDisplayFrame(rect);
                        if (rect.bottom < bottom) {
                            listener.onKeyboardChanged(true);
                        } else {
                            listener.onKeyboardChanged(false);
                        }
                    }
                };
        view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Unregisters this call's layout listener so it stops firing once the window is
                // gone.
                v.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
                // Clear only if no later listenKeyboard call has replaced the shared view with
                // another one.
                if (decorView == v) {
                    decorView = null;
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
