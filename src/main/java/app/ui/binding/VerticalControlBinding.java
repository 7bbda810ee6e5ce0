package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.belraren.R;
import com.belraren.view.ScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binding for layout layout_vertical_control.
 */
public final class VerticalControlBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    public final ImageView imgClose;
    public final View viewClose;
    public final SlidingTabLayout tabVertical;
    public final ScrollViewPager vpgVertical;

    private VerticalControlBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        imgClose = root.findViewById(R.id.img_close);
        viewClose = root.findViewById(R.id.view_close);
        tabVertical = root.findViewById(R.id.tab_vertical);
        vpgVertical = root.findViewById(R.id.vpg_vertical);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VerticalControlBinding bind(@NonNull View root) {
        return new VerticalControlBinding(root);
    }
}
