package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Included empty view; only its root is used.
 */
public final class EmptyViewRootBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public EmptyViewRootBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static EmptyViewRootBinding bind(@NonNull View rootView) {
        return new EmptyViewRootBinding(rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
