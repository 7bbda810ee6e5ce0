/*
 * Shows a hidden seek-bar overlay in the activity's content frame for choosing playback speed,
 * with progress p mapping to 0.5 + 0.25 × p. showWithSpeed moves the bar to a given speed,
 * applySeekSpeed reads the bar back and reports a changed speed, and the close image reports
 * onClose; both of those end by hiding the panel.
 */
package app.player.listener;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.belraren.R;

import app.ui.binding.ProgressSpeedPanelBinding;
import app.util.ToastUtils;

/**
 * 拖动进度条选择倍速的面板，每格 0.25 倍，从 0.5 倍起。
 */
public final class ProgressSpeedPanel {
    public interface ProgressSpeedListener {
        void onSpeedChanged(float speed);

        void onClose();
    }

    private final Activity activity;
    private final ProgressSpeedListener listener;
    private final FrameLayout contentFrame;
    private final View panelView;
    private final ProgressSpeedPanelBinding binding;

    /**
     * Last speed shown or applied; applySeekSpeed reports only when the bar's speed differs from
     * it.
     */
    private float currentSpeed = 1.0f;

    public ProgressSpeedPanel(Activity activity, ProgressSpeedListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.contentFrame = activity.findViewById(android.R.id.content);
        this.panelView = LayoutInflater.from(activity).inflate(R.layout.progress_speed_panel, null);
        this.binding = ProgressSpeedPanelBinding.bind(panelView);

        panelView.setVisibility(View.GONE);
        contentFrame.addView(panelView);

        bindListeners();
    }

    public void bindListeners() {
        panelView.setOnClickListener(v -> {
            // 占位，避免穿透
        });

        binding.divider.setOnClickListener(v -> applySeekSpeed());
        binding.imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClose();
            }
            hide();
        });
    }

    public boolean isShowing() {
        return panelView.getVisibility() == View.VISIBLE;
    }

    public void showWithSpeed(float speed) {
        // Non-positive speeds leave the bar and currentSpeed as they were. Example: 1.5 gives (1.5
        // − 0.5) / 0.25 = 4; an off-grid speed truncates, so 1.6 gives 4.4 and the bar is set to
        // 4.
        if (speed > 0) {
            currentSpeed = speed;
            binding.seekBar.setProgress((int) ((speed - 0.5f) / 0.25f));
        }
        panelView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        panelView.setVisibility(View.GONE);
    }

    public void applySeekSpeed() {
        // Progress 2 gives 1.0; a speed equal to currentSpeed only hides the panel, with no toast
        // or callback.
        float newSpeed = 0.5f + binding.seekBar.getProgress() * 0.25f;
        if (newSpeed != currentSpeed) {
            ToastUtils.showAppToast("切换为" + newSpeed + "倍速");
            if (listener != null) {
                listener.onSpeedChanged(newSpeed);
            }
            currentSpeed = newSpeed;
        }
        hide();
    }
}
