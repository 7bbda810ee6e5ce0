package app.core.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.belraren.R;

/**
 * Binding for layout course_list.
 */
public final class CourseListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    public final RecyclerView recyclerView;

    private CourseListBinding(@NonNull View root) {
        rootView = (FrameLayout) root;
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseListBinding bind(@NonNull View root) {
        return new CourseListBinding(root);
    }

    @NonNull
    public static CourseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.course_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
