package app.ui.binding;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;

/**
 * Included answer sheet: the card panel, the count and the grid of questions.
 */
public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View cardPanel;

    @NonNull
    public final TextView textCount;

    @NonNull
    public final GridView gridOptions;

    public ToolbarBinding(@NonNull View rootView, @NonNull View cardPanel, @NonNull TextView textCount, @NonNull GridView gridOptions) {
        this.rootView = rootView;
        this.cardPanel = cardPanel;
        this.textCount = textCount;
        this.gridOptions = gridOptions;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.card_panel;
            View cardPanel = rootView.findViewById(id);
            if (cardPanel == null) {
                break missingId;
            }

            id = R.id.text_count;
            TextView textCount = rootView.findViewById(id);
            if (textCount == null) {
                break missingId;
            }

            id = R.id.grid_options;
            GridView gridOptions = rootView.findViewById(id);
            if (gridOptions == null) {
                break missingId;
            }

            return new ToolbarBinding(rootView, cardPanel, textCount, gridOptions);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
