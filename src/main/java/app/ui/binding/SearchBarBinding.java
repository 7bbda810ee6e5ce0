package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Included search bar; only its root is used.
 */
public final class SearchBarBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public SearchBarBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static SearchBarBinding bind(@NonNull View rootView) {
        return new SearchBarBinding(rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
