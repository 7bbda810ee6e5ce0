package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Included panel; only its root is used.
 */
public final class PanelIncludeBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public PanelIncludeBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static PanelIncludeBinding bind(@NonNull View rootView) {
        return new PanelIncludeBinding(rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
