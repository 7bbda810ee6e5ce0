package app.ui.binding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;

/**
 * Included course picker panel: title, course list and its two buttons.
 */
public final class HeaderBarBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ListView listView;

    @NonNull
    public final View dummyButton;

    @NonNull
    public final View confirmButton;

    public HeaderBarBinding(@NonNull View rootView, @NonNull TextView titleText, @NonNull ListView listView, @NonNull View dummyButton, @NonNull View confirmButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.listView = listView;
        this.dummyButton = dummyButton;
        this.confirmButton = confirmButton;
    }

    @NonNull
    public static HeaderBarBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.list_view;
            ListView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.dummy_button;
            View dummyButton = rootView.findViewById(id);
            if (dummyButton == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            View confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            return new HeaderBarBinding(rootView, titleText, listView, dummyButton, confirmButton);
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
