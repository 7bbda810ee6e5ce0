package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.belraren.R;

/**
 * Binding for layout content_report.
 */
public final class ContentReportBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    public final ImageView closeButton;
    public final GridView tagGrid;
    public final EditText contentEdit;
    public final TextView cancelButton;
    public final TextView submitButton;

    private ContentReportBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        closeButton = root.findViewById(R.id.close_button);
        tagGrid = root.findViewById(R.id.tag_grid);
        contentEdit = root.findViewById(R.id.content_edit);
        cancelButton = root.findViewById(R.id.cancel_button);
        submitButton = root.findViewById(R.id.submit_button);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentReportBinding bind(@NonNull View root) {
        return new ContentReportBinding(root);
    }
}
