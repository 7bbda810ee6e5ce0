package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;

/**
 * Binding of the audio bar of the small papers: progress with times, play, previous, next, list,
 * loop, speed and hide.
 */
public final class NavBarBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    public final SeekBar seekBar;
    public final TextView currentTimeView, totalTimeView, speedView;
    public final ImageView playButton, loopButton;
    public final View prevButton, nextButton, listButton, hideButton;

    private NavBarBinding(@NonNull LinearLayout root) {
        rootView = root;
        seekBar = BindingViews.find(root, R.id.audio_seek_bar);
        currentTimeView = BindingViews.find(root, R.id.audio_current_time);
        totalTimeView = BindingViews.find(root, R.id.audio_total_time);
        playButton = BindingViews.find(root, R.id.audio_play);
        prevButton = BindingViews.find(root, R.id.audio_prev);
        nextButton = BindingViews.find(root, R.id.audio_next);
        listButton = BindingViews.find(root, R.id.audio_list);
        loopButton = BindingViews.find(root, R.id.audio_loop);
        speedView = BindingViews.find(root, R.id.audio_speed);
        hideButton = BindingViews.find(root, R.id.audio_hide);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavBarBinding bind(@NonNull View rootView) {
        return new NavBarBinding((LinearLayout) rootView);
    }
}
