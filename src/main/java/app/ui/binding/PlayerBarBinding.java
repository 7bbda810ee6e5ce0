package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;

/**
 * Binding of the recommended small-paper block; RecommendNotesBinder fills its views.
 */
public final class PlayerBarBinding implements ViewBinding {
    @NonNull public final RelativeLayout root;
    public final CardView shadowCard;

    private PlayerBarBinding(@NonNull RelativeLayout root) {
        this.root = root;
        shadowCard = BindingViews.find(root, R.id.recommend_card);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static PlayerBarBinding bind(@NonNull View rootView) {
        return new PlayerBarBinding((RelativeLayout) rootView);
    }
}
