/*
 * Connects a GestureController attached to anchorView with the helper views in the activity layout
 * and with a GestureListener. Brightness and volume gestures show their percentage in the matching
 * helper layout. dismiss hides every helper and calls cancel, and a long press shows helperJiasu
 * before forwarding the event. During a progress drag, each change goes to adjustProgress and the
 * result is stored in currentVolume. When a position is selected, that stored value is passed to
 * onSeek and the reported percentage is only logged.
 */
package app.player;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gesture.GestureCallback;
import app.gesture.GestureController;

import app.util.LogUtil;

public class PlayerGestureOverlay implements GestureCallback {
    public interface GestureListener {
        void cancel();
        void onLongPress(MotionEvent e);
        void onDragStart();
        void onDragEnd();
        void onSeek(int position);
        int adjustProgress(int change);
    }

    public Activity activity;
    public LinearLayout helperVoiceLayout;
    public TextView helperVoiceText;
    public LinearLayout helperBrightnessLayout;
    public TextView helperBrightnessText;
    public LinearLayout helperCenterLayout;
    public RelativeLayout helperLayout;
    public TextView helperJiasu;
    public GestureController gestureHelper;
    public GestureListener listener;
    public View anchorView;
    public int currentVolume; // 记录 adjustProgress 的返回值，供 onSeek 使用

    public PlayerGestureOverlay(Activity activity, View anchorView, GestureListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.anchorView = anchorView;
        // Views are found by id in the activity, so its content view must already be set when this
        // is constructed. A missing id leaves a null field that fails on the first gesture.
        helperVoiceText = activity.findViewById(R.id.helper_voice_text);
        helperVoiceLayout = activity.findViewById(R.id.helper_voice_layout);
        helperBrightnessText = activity.findViewById(R.id.helper_brightness_text);
        helperBrightnessLayout = activity.findViewById(R.id.helper_brightness_layout);
        helperCenterLayout = activity.findViewById(com.mobile.auth.R.id.center);
        helperLayout = activity.findViewById(R.id.helper_layout);
        helperJiasu = activity.findViewById(R.id.helper_jiasu);

        initGesture();
    }

    @Override
    public void onBrightnessChanged(int brightness) {
        LogUtil.logInfo("调整亮度" + brightness);
        // The value is shown as a percentage, so 40 displays "40%".
        helperBrightnessText.setText(brightness + "%");
        helperBrightnessLayout.setVisibility(View.VISIBLE);
        helperLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onVolumeChanged(int voice) {
        LogUtil.logInfo("调整音量" + voice);
        helperVoiceText.setText(voice + "%");
        helperVoiceLayout.setVisibility(View.VISIBLE);
        helperLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismiss() {
        helperVoiceLayout.setVisibility(View.INVISIBLE);
        helperBrightnessLayout.setVisibility(View.INVISIBLE);
        helperCenterLayout.setVisibility(View.INVISIBLE);
        helperLayout.setVisibility(View.INVISIBLE);
        helperJiasu.setVisibility(View.INVISIBLE);
        // The listener is optional; helpers are hidden whether or not one is set.
        if (listener != null) listener.cancel();
    }

    @Override
    public void onLongPress(MotionEvent event) {
        helperJiasu.setVisibility(View.VISIBLE);
        if (listener != null) listener.onLongPress(event);
    }

    // 初始化手势辅助类
    public final void initGesture() {
        gestureHelper = new GestureController(activity, anchorView);
        gestureHelper.setGestureCallback(this);
        // Gestures start unlocked; setGestureLocked switches this later through the same
        // controller.
        gestureHelper.setLocked(false);
        gestureHelper.setPlayerControllerListener(new GestureController.PlayerControllerListener() {
            @Override
            public void onProgressChanged(int volume) {
                // The returned value, not the raw change, is kept for the later onSeek call.
                if (listener != null) currentVolume = listener.adjustProgress(volume);
            }

            @Override
            public void onProgressSelected(int percentage) {
                LogUtil.logInfo(percentage + ":" + currentVolume);
                // Seeks to the last value adjustProgress returned. Without a change during this
                // drag, the value is the one left from the previous drag, or 0 at first.
                if (listener != null) listener.onSeek(currentVolume);
            }

            @Override
            public void onDragEnd() {
                if (listener != null) listener.onDragEnd();
            }

            @Override
            public void onDragStart() {
                if (listener != null) listener.onDragStart();
            }
        });
    }

    public void setGestureLocked(boolean locked) {
        // gestureHelper is created in the constructor, so this can be called any time after
        // construction.
        gestureHelper.setLocked(locked);
    }

}
