package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;

/**
 * Included audio bar: progress, times, speed and the player buttons.
 */
public final class NavBarBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView currentTimeView;

    @NonNull
    public final TextView totalTimeView;

    @NonNull
    public final TextView speedView;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final ImageView prevButton;

    @NonNull
    public final ImageView nextButton;

    @NonNull
    public final ImageView loopButton;

    @NonNull
    public final ImageView listButton;

    @NonNull
    public final ImageView hideButton;

    public NavBarBinding(@NonNull View rootView, @NonNull SeekBar seekBar, @NonNull TextView currentTimeView, @NonNull TextView totalTimeView, @NonNull TextView speedView, @NonNull ImageView playButton, @NonNull ImageView prevButton, @NonNull ImageView nextButton, @NonNull ImageView loopButton, @NonNull ImageView listButton, @NonNull ImageView hideButton) {
        this.rootView = rootView;
        this.seekBar = seekBar;
        this.currentTimeView = currentTimeView;
        this.totalTimeView = totalTimeView;
        this.speedView = speedView;
        this.playButton = playButton;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.loopButton = loopButton;
        this.listButton = listButton;
        this.hideButton = hideButton;
    }

    @NonNull
    public static NavBarBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.seek_bar;
            SeekBar seekBar = rootView.findViewById(id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.current_time_view;
            TextView currentTimeView = rootView.findViewById(id);
            if (currentTimeView == null) {
                break missingId;
            }

            id = R.id.total_time_view;
            TextView totalTimeView = rootView.findViewById(id);
            if (totalTimeView == null) {
                break missingId;
            }

            id = R.id.speed_view;
            TextView speedView = rootView.findViewById(id);
            if (speedView == null) {
                break missingId;
            }

            id = R.id.play_button;
            ImageView playButton = rootView.findViewById(id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.prev_button;
            ImageView prevButton = rootView.findViewById(id);
            if (prevButton == null) {
                break missingId;
            }

            id = R.id.next_button;
            ImageView nextButton = rootView.findViewById(id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.loop_button;
            ImageView loopButton = rootView.findViewById(id);
            if (loopButton == null) {
                break missingId;
            }

            id = R.id.list_button;
            ImageView listButton = rootView.findViewById(id);
            if (listButton == null) {
                break missingId;
            }

            id = R.id.hide_button;
            ImageView hideButton = rootView.findViewById(id);
            if (hideButton == null) {
                break missingId;
            }

            return new NavBarBinding(rootView, seekBar, currentTimeView, totalTimeView, speedView, playButton, prevButton, nextButton, loopButton, listButton, hideButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
