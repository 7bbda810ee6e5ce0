package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;

/**
 * Binding of the empty-list view inside the record list: one image.
 */
public final class DetailEmptyBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final ImageView image;

    private DetailEmptyBinding(@NonNull View rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailEmptyBinding bind(@NonNull View rootView) {
        ImageView image = rootView.findViewById(R.id.empty_image);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.empty_image));
        }
        return new DetailEmptyBinding(rootView, image);
    }
}
