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
 * Binding of the paper-type list (layout activity_test_list): title bar, tab strip, pager and the
 * empty view.
 */
public final class ActivityTestListBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    public final TitleBar titleBar;
    public final HorScroll tabScroll;
    public final ViewPager viewPager;
    public final EmptyLayout emptyLayout;

    private ActivityTestListBinding(@NonNull LinearLayout root) {
        rootView = root;
        titleBar = new TitleBar(TikuListBinding.find(root, R.id.test_list_title_bar));
        tabScroll = TikuListBinding.find(root, R.id.test_list_tabs);
        viewPager = TikuListBinding.find(root, R.id.test_list_pager);
        emptyLayout = new EmptyLayout(TikuListBinding.find(root, R.id.test_list_empty));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestListBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityTestListBinding((LinearLayout) inflater.inflate(R.layout.activity_test_list, null, false));
    }

    public static final class TitleBar {
        public final ImageView backButton, rightIcon;
        public final TextView titleText;

        TitleBar(View root) {
            backButton = TikuListBinding.find(root, R.id.title_bar_back);
            titleText = TikuListBinding.find(root, R.id.title_bar_title);
            rightIcon = TikuListBinding.find(root, R.id.title_bar_right);
        }
    }

    public static final class EmptyLayout {
        public final View root;
        public final TextView emptyText;

        EmptyLayout(View root) {
            this.root = root;
            emptyText = TikuListBinding.find(root, R.id.empty_text);
        }
    }
}
