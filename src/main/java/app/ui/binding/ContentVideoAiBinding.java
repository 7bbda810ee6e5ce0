package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.belraren.R;

/**
 * Binding for layout content_video_ai.
 */
public final class ContentVideoAiBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    public final TextView closeButton;
    public final LinearLayout summaryTab;
    public final TextView summaryText;
    public final View summaryIndicator;
    public final LinearLayout coursewareTab;
    public final TextView coursewareText;
    public final View coursewareIndicator;
    public final ViewPager viewPager;

    private ContentVideoAiBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        closeButton = root.findViewById(R.id.close_button);
        summaryTab = root.findViewById(R.id.summary_tab);
        summaryText = root.findViewById(R.id.summary_text);
        summaryIndicator = root.findViewById(R.id.summary_indicator);
        coursewareTab = root.findViewById(R.id.courseware_tab);
        coursewareText = root.findViewById(R.id.courseware_text);
        coursewareIndicator = root.findViewById(R.id.courseware_indicator);
        viewPager = root.findViewById(R.id.ai_view_pager);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentVideoAiBinding bind(@NonNull View root) {
        return new ContentVideoAiBinding(root);
    }
}
