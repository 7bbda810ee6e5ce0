package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Included input row; only its root is used.
 */
public final class InputChtBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public InputChtBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static InputChtBinding bind(@NonNull View rootView) {
        return new InputChtBinding(rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
