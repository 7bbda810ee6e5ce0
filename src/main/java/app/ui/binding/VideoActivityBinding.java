package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belraren.R;
import com.belraren.ali.aliplayer.AliyunVodPlayerView;

/**
 * Binding for layout video_activity.
 */
public final class VideoActivityBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    public final AliyunVodPlayerView player;
    public final ImageView thumbnail;
    public final View cover;
    public final ImageView playIcon;
    public final LinearLayout bottomBar;
    public final TextView positionText;
    public final SeekBar seekBar;
    public final TextView timeText;
    public final TextView speedText;
    public final RelativeLayout rightSide;
    public final SideBar sideBar;
    public final ListView list;

    private VideoActivityBinding(@NonNull View root) {
        rootView = (RelativeLayout) root;
        player = root.findViewById(R.id.player);
        thumbnail = root.findViewById(R.id.play_button);
        cover = root.findViewById(R.id.cover_image);
        playIcon = root.findViewById(R.id.next_button);
        bottomBar = root.findViewById(R.id.bottom_bar);
        positionText = root.findViewById(R.id.speed_text_a);
        seekBar = root.findViewById(R.id.seek_bar);
        timeText = root.findViewById(R.id.time_text);
        speedText = root.findViewById(R.id.speed_text);
        rightSide = root.findViewById(R.id.right_side);
        sideBar = new SideBar(root.findViewById(R.id.side_bar));
        list = root.findViewById(R.id.list);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static final class SideBar {
        private final LinearLayout root;
        public final LinearLayout centerLayout;
        public final LinearLayout loadingLayout;
        public final TextView loadingPercentText;
        public final LinearLayout downloadLayout;
        public final TextView downloadPercentText;
        public final LinearLayout seekLayout;
        public final TextView positionTime;
        public final TextView durationTime;
        public final TextView speedUpHint;

        SideBar(View root) {
            this.root = (LinearLayout) root;
            centerLayout = root.findViewById(R.id.center_layout);
            loadingLayout = root.findViewById(R.id.loading_layout);
            loadingPercentText = root.findViewById(R.id.loading_percent_text);
            downloadLayout = root.findViewById(R.id.download_layout);
            downloadPercentText = root.findViewById(R.id.download_percent_text);
            seekLayout = root.findViewById(R.id.seek_layout);
            positionTime = root.findViewById(R.id.position_time);
            durationTime = root.findViewById(R.id.duration_time);
            speedUpHint = root.findViewById(R.id.speed_up_hint);
        }

        public LinearLayout getRoot() {
            return root;
        }
    }

    @NonNull
    public static VideoActivityBinding bind(@NonNull View root) {
        return new VideoActivityBinding(root);
    }

    @NonNull
    public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
