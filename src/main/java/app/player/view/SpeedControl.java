/*
 * Shows a playback speed picker over the activity's content frame and reports a changed speed to
 * an optional listener. The constructor adds the overlay hidden. show maps a speed to a seek bar
 * step, and applySpeed maps the step back, compares it with the speed given to show, reports only
 * a difference, and hides the picker. The close image hides it without applying anything.
 */
package app.player.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.binding.LayoutSpeedControlBinding;
import app.util.ToastUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class SpeedControl {
    public final Activity activity;
    public final SpeedListener listener;
    public final FrameLayout contentView;
    public final View speedContent;
    public final LayoutSpeedControlBinding binding;
    /**
     * Holds the speed passed to the last show call, starting at 1.0; applySpeed compares against
     * it.
     */
    public float speed;

    @Metadata
    public interface SpeedListener {
        void onCloseRequested();

        void onSpeedChanged(float speed);
    }

    /**
     * The listener may be null; every call to it is null-checked.
     */
    public SpeedControl(Activity activity, SpeedListener listener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.listener = listener;
        View findViewById = activity.findViewById(android.R.id.content);
        Intrinsics.checkNotNullExpressionValue(findViewById, "activity.findViewById(android.R.id.content)");
        this.contentView = (FrameLayout) findViewById;
        View inflate = LayoutInflater.from(activity).inflate(2131558651, null);
        this.speedContent = inflate;
        LayoutSpeedControlBinding bind = LayoutSpeedControlBinding.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(speedContent)");
        this.binding = bind;
        this.speed = 1.0f;
        inflate.setVisibility(View.GONE);
        contentView.addView(inflate);
        setupListeners();
    }

    public final void setupListeners() {
        this.speedContent.setOnClickListener(view -> onSpeedContentClick(view));
        this.binding.divider.setOnClickListener(view -> onDividerClick(this, view));
        this.binding.prevImage.setOnClickListener(view -> onPrevImageClick(this, view));
        this.binding.nextImage.setOnClickListener(view -> onNextImageClick(this, view));
    }

    public final boolean isShowing() {
        return this.speedContent.getVisibility() == View.VISIBLE;
    }

    // Seek bar steps are 0.25x each, starting at 0.5x.
    public final void show(float speed) {
        this.speed = speed;
        // For example, 1.5x gives (1.5 - 0.5) / 0.25 = 4. A speed off the 0.25 grid is truncated,
        // so 1.3x gives step 3.
        this.binding.seekBar.setProgress((int) ((speed - 0.5f) / 0.25f));
        this.speedContent.setVisibility(View.VISIBLE);
    }

    public final void hide() {
        this.speedContent.setVisibility(View.GONE);
    }

    public final void applySpeed() {
        // Step 4 gives 4 * 0.25 + 0.5 = 1.5x.
        float progress = this.binding.seekBar.getProgress() * 0.25f;
        float newSpeed = progress + 0.5f;
        // An exact float comparison, so a speed shown as 1.3x comes back as 1.25x and counts as a
        // change.
        if (!(newSpeed == this.speed)) {
            ToastUtils.showAppToast("切换为" + newSpeed + "倍速");
            SpeedListener speedListener = this.listener;
            if (speedListener != null) {
                speedListener.onSpeedChanged(newSpeed);
            }
        }
        hide();
    }

    // Swallows clicks on the overlay background.
    public static final void onSpeedContentClick(View view) {
    }

    public static final void onDividerClick(SpeedControl speedControl, View view) {
        Intrinsics.checkNotNullParameter(speedControl, "speedControl");
        speedControl.applySpeed();
    }

    /**
     * Closes the picker without applying the seek bar value.
     */
    public static final void onPrevImageClick(SpeedControl speedControl, View view) {
        Intrinsics.checkNotNullParameter(speedControl, "speedControl");
        SpeedListener speedListener = speedControl.listener;
        if (speedListener != null) {
            speedListener.onCloseRequested();
        }
        speedControl.hide();
    }

    public static final void onNextImageClick(SpeedControl speedControl, View view) {
        Intrinsics.checkNotNullParameter(speedControl, "speedControl");
        speedControl.applySpeed();
    }
}
