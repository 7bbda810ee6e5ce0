package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;

/**
 * Included recommended small paper (RecommendNotesBinder fills it): its root and its card.
 */
public final class PlayerBarBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final CardView shadowCard;

    public PlayerBarBinding(@NonNull View rootView, @NonNull CardView shadowCard) {
        this.rootView = rootView;
        this.shadowCard = shadowCard;
    }

    @NonNull
    public static PlayerBarBinding bind(@NonNull View rootView) {
        return new PlayerBarBinding(rootView, BindingViews.find(rootView, R.id.recommend_card));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
