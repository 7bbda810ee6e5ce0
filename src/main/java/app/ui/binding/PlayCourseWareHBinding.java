package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belraren.R;

/**
 * Binding for layout play_course_ware_h.
 */
public final class PlayCourseWareHBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    public final ProgressBar progressBar;
    public final LinearLayout downloadLayout;
    public final LinearLayout emptyLayout;
    public final ListView listView;

    private PlayCourseWareHBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        progressBar = root.findViewById(R.id.progress_bar);
        downloadLayout = root.findViewById(R.id.download_layout);
        emptyLayout = root.findViewById(R.id.empty_layout);
        listView = root.findViewById(R.id.list_view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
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
