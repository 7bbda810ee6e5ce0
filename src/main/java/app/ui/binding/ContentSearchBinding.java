package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.belraren.R;

/**
 * Binding for layout content_search.
 */
public final class ContentSearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    public final ImageView backButton;
    public final EditText searchInput;
    public final TextView searchButton;
    public final TextView countText;
    public final TextView emptyView;
    public final ListView courseListView;
    public final View blankView;

    private ContentSearchBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        backButton = root.findViewById(R.id.back_button);
        searchInput = root.findViewById(R.id.search_input);
        searchButton = root.findViewById(R.id.search_button);
        countText = root.findViewById(R.id.count_text);
        emptyView = root.findViewById(R.id.empty_view);
        courseListView = root.findViewById(R.id.course_list_view);
        blankView = root.findViewById(R.id.blank_view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentSearchBinding bind(@NonNull View root) {
        return new ContentSearchBinding(root);
    }
}
