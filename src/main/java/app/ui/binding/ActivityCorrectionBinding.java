package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belraren.R;

/**
 * The question error report screen (activity_correction): error types, description and submit bar.
 */
public final class ActivityCorrectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EmptyStateBinding titleBar;

    @NonNull
    public final GridView listView;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView submitButton;

    private ActivityCorrectionBinding(@NonNull LinearLayout rootView, @NonNull EmptyStateBinding titleBar, @NonNull GridView listView, @NonNull EditText inputEdit, @NonNull LinearLayout bottomBar, @NonNull ImageView closeButton, @NonNull TextView submitButton) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.listView = listView;
        this.inputEdit = inputEdit;
        this.bottomBar = bottomBar;
        this.closeButton = closeButton;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCorrectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_correction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCorrectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.correction_title_bar;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            EmptyStateBinding titleBar = EmptyStateBinding.bind(titleBarView);

            id = R.id.correction_list_view;
            GridView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.correction_input_edit;
            EditText inputEdit = rootView.findViewById(id);
            if (inputEdit == null) {
                break missingId;
            }

            id = R.id.correction_bottom_bar;
            LinearLayout bottomBar = rootView.findViewById(id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.correction_close_button;
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.settings_con; // the id CorrectionActivity.onClick takes for submit (2131364513)
            TextView submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }

            return new ActivityCorrectionBinding((LinearLayout) rootView, titleBar, listView, inputEdit, bottomBar, closeButton, submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
