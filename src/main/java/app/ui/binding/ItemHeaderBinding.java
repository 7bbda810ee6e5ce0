package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;

/**
 * Included full-screen video panel: container, title lines, seek bar and player buttons.
 */
public final class ItemHeaderBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final RelativeLayout fullScreenContainer;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final ImageView btnPlay;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView btnPrev;

    @NonNull
    public final ImageView btnNext;

    public ItemHeaderBinding(@NonNull View rootView, @NonNull RelativeLayout fullScreenContainer, @NonNull TextView tvTitle, @NonNull TextView tvSubtitle, @NonNull SeekBar seekBar, @NonNull ImageView btnPlay, @NonNull ImageView btnBack, @NonNull ImageView btnPrev, @NonNull ImageView btnNext) {
        this.rootView = rootView;
        this.fullScreenContainer = fullScreenContainer;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.seekBar = seekBar;
        this.btnPlay = btnPlay;
        this.btnBack = btnBack;
        this.btnPrev = btnPrev;
        this.btnNext = btnNext;
    }

    @NonNull
    public static ItemHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.full_screen_container;
            RelativeLayout fullScreenContainer = rootView.findViewById(id);
            if (fullScreenContainer == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            TextView tvSubtitle = rootView.findViewById(id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            SeekBar seekBar = rootView.findViewById(id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.btn_play;
            ImageView btnPlay = rootView.findViewById(id);
            if (btnPlay == null) {
                break missingId;
            }

            id = R.id.btn_back;
            ImageView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_prev;
            ImageView btnPrev = rootView.findViewById(id);
            if (btnPrev == null) {
                break missingId;
            }

            id = R.id.btn_next;
            ImageView btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            return new ItemHeaderBinding(rootView, fullScreenContainer, tvTitle, tvSubtitle, seekBar, btnPlay, btnBack, btnPrev, btnNext);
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
