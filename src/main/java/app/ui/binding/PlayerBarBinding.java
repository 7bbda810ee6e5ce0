package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Included player bar; only its root is used.
 */
public final class PlayerBarBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public PlayerBarBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static PlayerBarBinding bind(@NonNull View rootView) {
        return new PlayerBarBinding(rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
