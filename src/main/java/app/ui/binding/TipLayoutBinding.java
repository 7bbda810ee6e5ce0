package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;

/** The vertical live room's tip strip (LiveVActivity's binding.tipLayout). */
public final class TipLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    public final View tipContainer;

    private TipLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
        tipContainer = rootView.findViewById(R.id.tip_container);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TipLayoutBinding bind(@NonNull View rootView) {
        return new TipLayoutBinding(rootView);
    }
}
