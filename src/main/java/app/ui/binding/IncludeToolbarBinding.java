package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Included tool bar; only its root is used.
 */
public final class IncludeToolbarBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public IncludeToolbarBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static IncludeToolbarBinding bind(@NonNull View rootView) {
        return new IncludeToolbarBinding(rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
