package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belraren.R;

/**
 * Binding for layout play_course_ware_h.
 */
public final class PlayCourseWareHBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    private PlayCourseWareHBinding(@NonNull View root) {
        rootView = (FrameLayout) root;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayCourseWareHBinding bind(@NonNull View root) {
        return new PlayCourseWareHBinding(root);
    }

    @NonNull
    public static PlayCourseWareHBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayCourseWareHBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.play_course_ware_h, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
