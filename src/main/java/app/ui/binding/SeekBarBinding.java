package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;

/**
 * Included score sheet: name, category, paper, module, time, score, coins and rank.
 */
public final class SeekBarBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final CardView scoreCard;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView categoryText;

    @NonNull
    public final TextView paperNameText;

    @NonNull
    public final TextView moduleText;

    @NonNull
    public final TextView useTimeText;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView coinText;

    @NonNull
    public final TextView rankText;

    @NonNull
    public final View rankTextButton;

    @NonNull
    public final View coinStoreButton;

    public SeekBarBinding(@NonNull View rootView, @NonNull CardView scoreCard, @NonNull TextView nameText, @NonNull TextView categoryText, @NonNull TextView paperNameText, @NonNull TextView moduleText, @NonNull TextView useTimeText, @NonNull TextView scoreText, @NonNull TextView coinText, @NonNull TextView rankText, @NonNull View rankTextButton, @NonNull View coinStoreButton) {
        this.rootView = rootView;
        this.scoreCard = scoreCard;
        this.nameText = nameText;
        this.categoryText = categoryText;
        this.paperNameText = paperNameText;
        this.moduleText = moduleText;
        this.useTimeText = useTimeText;
        this.scoreText = scoreText;
        this.coinText = coinText;
        this.rankText = rankText;
        this.rankTextButton = rankTextButton;
        this.coinStoreButton = coinStoreButton;
    }

    @NonNull
    public static SeekBarBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.score_card;
            CardView scoreCard = rootView.findViewById(id);
            if (scoreCard == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.category_text;
            TextView categoryText = rootView.findViewById(id);
            if (categoryText == null) {
                break missingId;
            }

            id = R.id.paper_name_text;
            TextView paperNameText = rootView.findViewById(id);
            if (paperNameText == null) {
                break missingId;
            }

            id = R.id.module_text;
            TextView moduleText = rootView.findViewById(id);
            if (moduleText == null) {
                break missingId;
            }

            id = R.id.use_time_text;
            TextView useTimeText = rootView.findViewById(id);
            if (useTimeText == null) {
                break missingId;
            }

            id = R.id.score_text;
            TextView scoreText = rootView.findViewById(id);
            if (scoreText == null) {
                break missingId;
            }

            id = R.id.coin_text;
            TextView coinText = rootView.findViewById(id);
            if (coinText == null) {
                break missingId;
            }

            id = R.id.rank_text;
            TextView rankText = rootView.findViewById(id);
            if (rankText == null) {
                break missingId;
            }

            id = R.id.rank_text_button;
            View rankTextButton = rootView.findViewById(id);
            if (rankTextButton == null) {
                break missingId;
            }

            id = R.id.coin_store_button;
            View coinStoreButton = rootView.findViewById(id);
            if (coinStoreButton == null) {
                break missingId;
            }

            return new SeekBarBinding(rootView, scoreCard, nameText, categoryText, paperNameText, moduleText, useTimeText, scoreText, coinText, rankText, rankTextButton, coinStoreButton);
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
