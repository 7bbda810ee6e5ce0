package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Included controls bar; only its root is used.
 */
public final class ControlsBarBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public ControlsBarBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ControlsBarBinding bind(@NonNull View rootView) {
        return new ControlsBarBinding(rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
