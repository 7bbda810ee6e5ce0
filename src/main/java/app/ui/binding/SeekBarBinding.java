package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;

/**
 * Binding of the score card of the score report (the exam flow): score, paper, module, time,
 * rank and coins.
 */
public final class SeekBarBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    public final CardView scoreCard;
    public final TextView scoreText, nameText, categoryText, paperNameText, moduleText, useTimeText;
    public final TextView rankText, coinText;
    public final View rankTextButton, coinStoreButton;

    private SeekBarBinding(@NonNull LinearLayout root) {
        this.root = root;
        scoreCard = BindingViews.find(root, R.id.score_card);
        scoreText = BindingViews.find(root, R.id.score_text);
        nameText = BindingViews.find(root, R.id.score_name_text);
        categoryText = BindingViews.find(root, R.id.score_category_text);
        paperNameText = BindingViews.find(root, R.id.score_paper_name_text);
        moduleText = BindingViews.find(root, R.id.score_module_text);
        useTimeText = BindingViews.find(root, R.id.score_use_time_text);
        rankText = BindingViews.find(root, R.id.score_rank_text);
        rankTextButton = BindingViews.find(root, R.id.score_rank_button);
        coinText = BindingViews.find(root, R.id.score_coin_text);
        coinStoreButton = BindingViews.find(root, R.id.score_coin_store_button);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SeekBarBinding bind(@NonNull View rootView) {
        return new SeekBarBinding((LinearLayout) rootView);
    }
}
