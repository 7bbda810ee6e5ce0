package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Included switch row; only its root is used.
 */
public final class ToggleRowBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public ToggleRowBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ToggleRowBinding bind(@NonNull View rootView) {
        return new ToggleRowBinding(rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
