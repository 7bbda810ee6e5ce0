package core.app.gesture;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.belraren.R;

/**
 * Touch control of the player area: a double tap plays or pauses, a horizontal swipe seeks (one
 * second for each 10 px moved), shown while swiping and applied on release. Locked, nothing
 * reacts; while the callback disables gestures, a swipe does not seek.
 */
public class GestureHelper {
    public interface Callback {
        int onSeekPreview(int offset);

        boolean isGestureEnabled();

        void onSeekTo(int seconds);

        void onTogglePlay();
    }

    public final Callback callback;
    public boolean locked;
    public boolean seeking;
    public int seekTarget;

    @SuppressLint("ClickableViewAccessibility")
    public GestureHelper(Activity activity, Callback callback) {
        this.callback = callback;
        GestureDetector detector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!locked) {
                    callback.onTogglePlay();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent down, MotionEvent move, float dx, float dy) {
                if (locked || down == null || !callback.isGestureEnabled()) {
                    return false;
                }
                seeking = true;
                seekTarget = callback.onSeekPreview((int) ((move.getX() - down.getX()) / 10));
                return true;
            }
        });
        View area = activity.findViewById(R.id.re_gesture);
        if (area != null) {
            area.setOnTouchListener((v, event) -> {
                boolean handled = detector.onTouchEvent(event);
                if (event.getAction() == MotionEvent.ACTION_UP && seeking) {
                    seeking = false;
                    callback.onSeekTo(Math.max(0, seekTarget));
                }
                if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    seeking = false;
                }
                return handled;
            });
        }
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
