package app.core.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belraren.R;
import com.belraren.view.HorScroll;

/**
 * Binding of the small-paper list (layout activity_small_paper_list): back button, title, tips,
 * type tabs, pager and the empty view.
 */
public final class ActivitySmallPaperListBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    public final ImageView backButton;
    public final TextView title;
    public final HorScroll tabBar;
    public final LinearLayout tipsContainer;
    public final ViewPager viewPager;
    public final EmptyView emptyView;

    private ActivitySmallPaperListBinding(@NonNull LinearLayout root) {
        rootView = root;
        backButton = TikuListBinding.find(root, R.id.small_paper_back);
        title = TikuListBinding.find(root, R.id.small_paper_title);
        tabBar = TikuListBinding.find(root, R.id.small_paper_tab_bar);
        tipsContainer = TikuListBinding.find(root, R.id.small_paper_tabs);
        viewPager = TikuListBinding.find(root, R.id.small_paper_pager);
        emptyView = new EmptyView(TikuListBinding.find(root, R.id.small_paper_empty));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySmallPaperListBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivitySmallPaperListBinding((LinearLayout) inflater.inflate(R.layout.activity_small_paper_list, null, false));
    }

    public static final class EmptyView {
        public final View root;
        public final TextView messageText;

        EmptyView(View root) {
            this.root = root;
            messageText = TikuListBinding.find(root, R.id.empty_text);
        }
    }
}
