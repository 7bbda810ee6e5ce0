package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Included empty view; only its root is used.
 */
public final class ListScreenEmptyBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public ListScreenEmptyBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ListScreenEmptyBinding bind(@NonNull View rootView) {
        return new ListScreenEmptyBinding(rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
