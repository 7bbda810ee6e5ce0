package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;

/** The vertical live room's bar in landscape (LiveVActivity's binding.landscapeBar). */
public final class LandscapeBarBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    public final TextView popularityText;

    private LandscapeBarBinding(@NonNull View rootView) {
        this.rootView = rootView;
        popularityText = rootView.findViewById(R.id.land_popularity_text);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LandscapeBarBinding bind(@NonNull View rootView) {
        return new LandscapeBarBinding(rootView);
    }
}
