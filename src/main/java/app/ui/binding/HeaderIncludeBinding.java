package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Included header; only its root is used.
 */
public final class HeaderIncludeBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public HeaderIncludeBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static HeaderIncludeBinding bind(@NonNull View rootView) {
        return new HeaderIncludeBinding(rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
