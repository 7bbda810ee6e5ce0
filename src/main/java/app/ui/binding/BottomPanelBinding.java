package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Included bottom panel; only its root is used.
 */
public final class BottomPanelBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public BottomPanelBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static BottomPanelBinding bind(@NonNull View rootView) {
        return new BottomPanelBinding(rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
