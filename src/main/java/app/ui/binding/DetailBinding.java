package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.belraren.R;

/**
 * Binding for layout teacher_detail.
 */
public final class DetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    public final ImageView backButton;
    public final TextView titleText;
    public final ImageView shareButton;
    public final ImageView avatarImage;
    public final TextView nameText;
    public final TextView designationText;
    public final TextView statusText;
    public final TextView mainText;
    public final RecyclerView tabRecyclerView;
    public final ViewPager viewPager;

    private DetailBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        backButton = root.findViewById(R.id.back_button);
        titleText = root.findViewById(R.id.title_text);
        shareButton = root.findViewById(R.id.share_button);
        avatarImage = root.findViewById(R.id.avatar_image);
        nameText = root.findViewById(R.id.name_text);
        designationText = root.findViewById(R.id.designation_text);
        statusText = root.findViewById(R.id.status_text);
        mainText = root.findViewById(R.id.main_text);
        tabRecyclerView = root.findViewById(R.id.tab_recycler_view);
        viewPager = root.findViewById(R.id.view_pager);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailBinding bind(@NonNull View root) {
        return new DetailBinding(root);
    }

    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.teacher_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
