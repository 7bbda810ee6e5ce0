package app.gesture;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * Touch gestures on a player view: a horizontal drag seeks (one second per 1% of the view's width), a vertical
 * drag on the left half sets the screen brightness and on the right half the music volume, a tap or double tap
 * is reported as such, a long press goes to the GestureCallback. Nothing happens while locked.
 */
public class GestureController {
    private static final int NONE = 0, SEEK = 1, BRIGHTNESS = 2, VOLUME = 3;
    private final Activity activity;
    private final View view;
    private final AudioManager audioManager;
    private final GestureDetector detector;
    private GestureCallback gestureCallback;
    private PlayerControllerListener listener;
    private boolean locked;
    private int mode = NONE;
    private int seekSeconds, startVolume;
    private float startBrightness;

    public GestureController(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        detector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) listener.onSurfaceTap();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) listener.onDoubleTap();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (gestureCallback != null) gestureCallback.onLongPress(e);
            }

            @Override
            public boolean onScroll(MotionEvent down, MotionEvent move, float dx, float dy) {
                if (down == null) return false;
                float totalX = move.getX() - down.getX();
                float totalY = down.getY() - move.getY();
                if (mode == NONE) {
                    if (Math.abs(totalX) >= Math.abs(totalY)) {
                        mode = SEEK;
                    } else if (down.getX() < view.getWidth() / 2f) {
                        mode = BRIGHTNESS;
                        WindowManager.LayoutParams lp = GestureController.this.activity.getWindow().getAttributes();
                        startBrightness = lp.screenBrightness < 0 ? 0.5f : lp.screenBrightness;
                    } else {
                        mode = VOLUME;
                        startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    }
                    if (listener != null) listener.onDragStart();
                }
                float width = Math.max(1, view.getWidth()), height = Math.max(1, view.getHeight());
                if (mode == SEEK) {
                    seekSeconds = (int) (totalX * 100 / width);
                    if (listener != null) {
                        listener.onProgressChanged(seekSeconds);
                        listener.onSeekPreview(seekSeconds);
                    }
                } else if (mode == BRIGHTNESS) {
                    float value = Math.max(0.01f, Math.min(1f, startBrightness + totalY / height));
                    WindowManager.LayoutParams lp = GestureController.this.activity.getWindow().getAttributes();
                    lp.screenBrightness = value;
                    GestureController.this.activity.getWindow().setAttributes(lp);
                    if (gestureCallback != null) gestureCallback.onBrightnessChanged((int) (value * 100));
                } else {
                    int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    int volume = Math.max(0, Math.min(max, startVolume + (int) (totalY / height * max)));
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                    if (gestureCallback != null) gestureCallback.onVolumeChanged(max == 0 ? 0 : volume * 100 / max);
                }
                return true;
            }
        });
        view.setOnTouchListener((v, event) -> onTouch(event));
    }

    private boolean onTouch(MotionEvent event) {
        if (locked) return false;
        boolean handled = detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mode == SEEK && listener != null) {
                listener.onProgressSelected(seekSeconds);
                listener.onSeekConfirmed(seekSeconds);
            }
            if (mode != NONE && listener != null) listener.onDragEnd();
            mode = NONE;
            if (gestureCallback != null) gestureCallback.dismiss();
        }
        return handled;
    }

    public void setGestureCallback(GestureCallback callback) {
        gestureCallback = callback;
    }

    public void setPlayerControllerListener(PlayerControllerListener listener) {
        this.listener = listener;
    }

    public void setTouchListener(GestureAdapter adapter) {
        this.listener = adapter;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Drag and tap events; a listener takes the ones it needs. Seek values are whole seconds, negative backwards.
     */
    public interface PlayerControllerListener {
        default void onDragStart() {
        }

        default void onDragEnd() {
        }

        default void onProgressChanged(int seconds) {
        }

        default void onProgressSelected(int seconds) {
        }

        default void onSeekPreview(int seconds) {
        }

        default void onSeekConfirmed(int seconds) {
        }

        default void onSurfaceTap() {
        }

        default void onDoubleTap() {
        }
    }

    /**
     * The same events under the names the cast panel takes: a tap, a double tap, a seek while dragging, and the
     * seek when the finger lifts.
     */
    public static class GestureAdapter implements PlayerControllerListener {
        public void onSingleTap() {
        }

        public void onSeek(int seconds) {
        }

        public void onTouchUp(int seconds) {
        }

        @Override
        public void onSurfaceTap() {
            onSingleTap();
        }

        @Override
        public void onSeekPreview(int seconds) {
            onSeek(seconds);
        }

        @Override
        public void onSeekConfirmed(int seconds) {
            onTouchUp(seconds);
        }
    }
}
