package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Included player controls; only its root is used.
 */
public final class PlayerControlsBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public PlayerControlsBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static PlayerControlsBinding bind(@NonNull View rootView) {
        return new PlayerControlsBinding(rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
