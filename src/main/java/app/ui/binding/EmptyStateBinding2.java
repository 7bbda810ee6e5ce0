package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Included empty view; only its root is used.
 */
public final class EmptyStateBinding2 implements ViewBinding {
    @NonNull
    public final View rootView;

    public EmptyStateBinding2(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static EmptyStateBinding2 bind(@NonNull View rootView) {
        return new EmptyStateBinding2(rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
