package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.belraren.R;
import com.belraren.view.HorScrollView1;

/**
 * Binding for layout activity_course_list.
 */
public final class ActivityCourseListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    public final ImageView backButton;
    public final TextView categoryText;
    public final ImageView shareButton;
    public final HorScrollView1 tabBar;
    public final EmptyLayout emptyLayout;
    public final ViewPager viewPager;

    private ActivityCourseListBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        backButton = root.findViewById(R.id.back_button);
        categoryText = root.findViewById(R.id.category_text);
        shareButton = root.findViewById(R.id.share_button);
        tabBar = root.findViewById(R.id.tab_bar);
        emptyLayout = new EmptyLayout(root.findViewById(R.id.empty_layout));
        viewPager = root.findViewById(R.id.view_pager);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static final class EmptyLayout {
        private final LinearLayout root;
        public final TextView tipText;

        EmptyLayout(View root) {
            this.root = (LinearLayout) root;
            tipText = root.findViewById(R.id.tip_text);
        }

        public LinearLayout getRoot() {
            return root;
        }
    }

    @NonNull
    public static ActivityCourseListBinding bind(@NonNull View root) {
        return new ActivityCourseListBinding(root);
    }

    @NonNull
    public static ActivityCourseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_course_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
