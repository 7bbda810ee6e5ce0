package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;

/**
 * Included module card: a card holding a column of module rows.
 */
public final class ModuleCardBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayout moduleContainer;

    public ModuleCardBinding(@NonNull View rootView, @NonNull CardView cardView, @NonNull LinearLayout moduleContainer) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.moduleContainer = moduleContainer;
    }

    @NonNull
    public static ModuleCardBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.card_view;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.module_container;
            LinearLayout moduleContainer = rootView.findViewById(id);
            if (moduleContainer == null) {
                break missingId;
            }

            return new ModuleCardBinding(rootView, cardView, moduleContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
