package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;

/**
 * Included empty view: its root and its image.
 */
public final class DetailEmptyBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView image;

    public DetailEmptyBinding(@NonNull View rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @NonNull
    public static DetailEmptyBinding bind(@NonNull View rootView) {
        return new DetailEmptyBinding(rootView, BindingViews.find(rootView, R.id.empty_image));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
