package app.gesture;

import android.view.MotionEvent;

/**
 * What GestureController shows while a finger moves on the player: volume and brightness in percent, a long
 * press, and dismiss when the finger lifts.
 */
public interface GestureCallback {
    void onVolumeChanged(int volume);

    void onBrightnessChanged(int brightness);

    void onLongPress(MotionEvent event);

    void dismiss();
}
