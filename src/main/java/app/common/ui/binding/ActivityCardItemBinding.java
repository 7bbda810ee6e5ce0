package app.common.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;

/**
 * Binding of the daily small paper (layout activity_card_item): title bar, the text, the
 * "mastered" bar, the audio panel and the first-use guide.
 */
public final class ActivityCardItemBinding implements ViewBinding {
    @NonNull public final RelativeLayout rootView;
    public final ImageView back, gear, finishGif;
    public final TextView title, content, finishText, normalText, adText;
    public final View ruler, shareButton, actionButton, bottomBar;
    public final AudioPanel audioPanel;
    public final Guide guide;

    private ActivityCardItemBinding(@NonNull RelativeLayout root) {
        rootView = root;
        back = find(root, R.id.daily_back);
        title = find(root, R.id.daily_title);
        gear = find(root, R.id.daily_gear);
        shareButton = find(root, R.id.daily_share);
        content = find(root, R.id.daily_content);
        ruler = find(root, R.id.daily_ruler);
        finishText = find(root, R.id.daily_finish_text);
        finishGif = find(root, R.id.daily_finish_gif);
        normalText = find(root, R.id.daily_normal_text);
        adText = find(root, R.id.daily_ad_text);
        actionButton = find(root, R.id.daily_action_button);
        bottomBar = find(root, R.id.daily_bottom_bar);
        audioPanel = new AudioPanel(find(root, R.id.daily_audio_panel));
        guide = new Guide(find(root, R.id.daily_guide));
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityCardItemBinding((RelativeLayout) inflater.inflate(R.layout.activity_card_item, null, false));
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }

    public static final class AudioPanel {
        private final LinearLayout root;
        public final ImageView playButton;
        public final View prevButton, nextButton, listButton, closeButton, extraView;
        public final TextView currentTime, totalTime, speedButton;
        public final SeekBar seekBar;

        AudioPanel(LinearLayout root) {
            this.root = root;
            playButton = find(root, R.id.audio_play);
            prevButton = find(root, R.id.audio_prev);
            nextButton = find(root, R.id.audio_next);
            listButton = find(root, R.id.audio_list);
            closeButton = find(root, R.id.audio_close);
            extraView = find(root, R.id.audio_extra);
            currentTime = find(root, R.id.audio_current_time);
            totalTime = find(root, R.id.audio_total_time);
            speedButton = find(root, R.id.audio_speed);
            seekBar = find(root, R.id.audio_seek_bar);
        }

        public LinearLayout getRoot() {
            return root;
        }
    }

    public static final class Guide {
        private final View root;

        Guide(View root) {
            this.root = root;
        }

        public View getRoot() {
            return root;
        }
    }
}
