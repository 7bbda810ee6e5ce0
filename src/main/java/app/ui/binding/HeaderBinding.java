package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;

/**
 * Included title bar: back button and title.
 */
public final class HeaderBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView titleText;

    public HeaderBinding(@NonNull View rootView, @NonNull ImageView backButton, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        int id = R.id.image_view;
        ImageView backButton = rootView.findViewById(id);
        if (backButton != null) {
            id = R.id.title_view;
            TextView titleText = rootView.findViewById(id);
            if (titleText != null) {
                return new HeaderBinding(rootView, backButton, titleText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
