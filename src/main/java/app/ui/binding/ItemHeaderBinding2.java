package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;

/**
 * Binding of a card holding one row per module (score report, answer analysis).
 */
public final class ItemHeaderBinding2 implements ViewBinding {
    @NonNull public final LinearLayout root;
    public final CardView cardView;
    public final LinearLayout moduleContainer;

    private ItemHeaderBinding2(@NonNull LinearLayout root) {
        this.root = root;
        cardView = BindingViews.find(root, R.id.module_card);
        moduleContainer = BindingViews.find(root, R.id.module_container);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemHeaderBinding2 bind(@NonNull View rootView) {
        return new ItemHeaderBinding2((LinearLayout) rootView);
    }
}
