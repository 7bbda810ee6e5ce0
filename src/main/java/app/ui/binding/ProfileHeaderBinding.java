package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;

/**
 * Included unbind prompt: cancel and confirm buttons.
 */
public final class ProfileHeaderBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View cancelButton;

    @NonNull
    public final View confirmButton;

    public ProfileHeaderBinding(@NonNull View rootView, @NonNull View cancelButton, @NonNull View confirmButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @NonNull
    public static ProfileHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.cancel_button;
            View cancelButton = rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            View confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            return new ProfileHeaderBinding(rootView, cancelButton, confirmButton);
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
