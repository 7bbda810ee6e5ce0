package app.core.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belraren.R;
import com.belraren.view.MyScrollView;

/**
 * Binding for layout teacher_list.
 */
public final class TeacherListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    public final MyScrollView scrollView;
    public final LinearLayout contentLayout;
    public final ImageView banner;
    public final TextView classify;
    public final ListView teacherListView;
    public final LinearLayout titleBar;
    public final ImageView back;

    private TeacherListBinding(@NonNull View root) {
        rootView = (RelativeLayout) root;
        scrollView = root.findViewById(R.id.scroll_view);
        contentLayout = root.findViewById(R.id.content_layout);
        banner = root.findViewById(R.id.avatar);
        classify = root.findViewById(R.id.title_text);
        teacherListView = root.findViewById(R.id.teacher_list_view);
        titleBar = root.findViewById(R.id.title_bar);
        back = root.findViewById(R.id.back_button);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeacherListBinding bind(@NonNull View root) {
        return new TeacherListBinding(root);
    }

    @NonNull
    public static TeacherListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeacherListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.teacher_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
