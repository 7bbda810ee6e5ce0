package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Included note panel; only its root is used.
 */
public final class NoteLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public NoteLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static NoteLayoutBinding bind(@NonNull View rootView) {
        return new NoteLayoutBinding(rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
