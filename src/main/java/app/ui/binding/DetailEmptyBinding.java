package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Included empty view; only its root is used.
 */
public final class DetailEmptyBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public DetailEmptyBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static DetailEmptyBinding bind(@NonNull View rootView) {
        return new DetailEmptyBinding(rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
