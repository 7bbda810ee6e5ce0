package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Included header; only its root is used.
 */
public final class HeaderBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public HeaderBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        return new HeaderBinding(rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
