package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;

/**
 * Included update panel of the settings screen: the new version's title and its release notes.
 */
public final class ToggleRowBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView detailText;

    public ToggleRowBinding(@NonNull View rootView, @NonNull TextView titleText, @NonNull TextView detailText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.detailText = detailText;
    }

    @NonNull
    public static ToggleRowBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.update_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.update_details;
            TextView detailText = rootView.findViewById(id);
            if (detailText == null) {
                break missingId;
            }

            return new ToggleRowBinding(rootView, titleText, detailText);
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
