package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.belraren.R;

/**
 * Binding for layout content_vertical_video.
 */
public final class VerticalVideoBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    public final RecyclerView rvVideo;
    public final ImageView backButton;
    public final TextView shareButton;
    public final TextView pageIndicator;
    public final TextView speedHint;

    private VerticalVideoBinding(@NonNull View root) {
        rootView = (RelativeLayout) root;
        rvVideo = root.findViewById(R.id.rv_video);
        backButton = root.findViewById(R.id.back_button);
        shareButton = root.findViewById(R.id.share_button);
        pageIndicator = root.findViewById(R.id.page_indicator);
        speedHint = root.findViewById(R.id.speed_hint);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VerticalVideoBinding bind(@NonNull View root) {
        return new VerticalVideoBinding(root);
    }
}
