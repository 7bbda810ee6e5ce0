package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;
import com.belraren.view.TKPView;

/**
 * Included score card: accuracy, counts, pie chart, rank and actions.
 */
public final class LockPanelBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView testNameText;

    @NonNull
    public final TextView useTimeLabel;

    @NonNull
    public final TextView accuracyText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final TextView commentText;

    @NonNull
    public final TKPView statsView;

    @NonNull
    public final TextView totalCountText;

    @NonNull
    public final TextView answeredText;

    @NonNull
    public final TextView wrongText;

    @NonNull
    public final TextView noAnswerText;

    @NonNull
    public final TextView gainText;

    @NonNull
    public final TextView rankText;

    @NonNull
    public final View rankButton;

    @NonNull
    public final View coinStoreButton;

    public LockPanelBinding(@NonNull View rootView, @NonNull CardView cardView, @NonNull TextView testNameText, @NonNull TextView useTimeLabel, @NonNull TextView accuracyText, @NonNull TextView tipText, @NonNull ImageView badgeIcon, @NonNull TextView commentText, @NonNull TKPView statsView, @NonNull TextView totalCountText, @NonNull TextView answeredText, @NonNull TextView wrongText, @NonNull TextView noAnswerText, @NonNull TextView gainText, @NonNull TextView rankText, @NonNull View rankButton, @NonNull View coinStoreButton) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.testNameText = testNameText;
        this.useTimeLabel = useTimeLabel;
        this.accuracyText = accuracyText;
        this.tipText = tipText;
        this.badgeIcon = badgeIcon;
        this.commentText = commentText;
        this.statsView = statsView;
        this.totalCountText = totalCountText;
        this.answeredText = answeredText;
        this.wrongText = wrongText;
        this.noAnswerText = noAnswerText;
        this.gainText = gainText;
        this.rankText = rankText;
        this.rankButton = rankButton;
        this.coinStoreButton = coinStoreButton;
    }

    @NonNull
    public static LockPanelBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.card_view;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.test_name_text;
            TextView testNameText = rootView.findViewById(id);
            if (testNameText == null) {
                break missingId;
            }

            id = R.id.use_time_label;
            TextView useTimeLabel = rootView.findViewById(id);
            if (useTimeLabel == null) {
                break missingId;
            }

            id = R.id.accuracy_text;
            TextView accuracyText = rootView.findViewById(id);
            if (accuracyText == null) {
                break missingId;
            }

            id = R.id.tip_text;
            TextView tipText = rootView.findViewById(id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.badge_icon;
            ImageView badgeIcon = rootView.findViewById(id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = R.id.comment_text;
            TextView commentText = rootView.findViewById(id);
            if (commentText == null) {
                break missingId;
            }

            id = R.id.stats_view;
            TKPView statsView = rootView.findViewById(id);
            if (statsView == null) {
                break missingId;
            }

            id = R.id.total_count_text;
            TextView totalCountText = rootView.findViewById(id);
            if (totalCountText == null) {
                break missingId;
            }

            id = R.id.answered_text;
            TextView answeredText = rootView.findViewById(id);
            if (answeredText == null) {
                break missingId;
            }

            id = R.id.wrong_text;
            TextView wrongText = rootView.findViewById(id);
            if (wrongText == null) {
                break missingId;
            }

            id = R.id.no_answer_text;
            TextView noAnswerText = rootView.findViewById(id);
            if (noAnswerText == null) {
                break missingId;
            }

            id = R.id.gain_text;
            TextView gainText = rootView.findViewById(id);
            if (gainText == null) {
                break missingId;
            }

            id = R.id.rank_text;
            TextView rankText = rootView.findViewById(id);
            if (rankText == null) {
                break missingId;
            }

            id = R.id.rank_button;
            View rankButton = rootView.findViewById(id);
            if (rankButton == null) {
                break missingId;
            }

            id = R.id.coin_store_button;
            View coinStoreButton = rootView.findViewById(id);
            if (coinStoreButton == null) {
                break missingId;
            }

            return new LockPanelBinding(rootView, cardView, testNameText, useTimeLabel, accuracyText, tipText, badgeIcon, commentText, statsView, totalCountText, answeredText, wrongText, noAnswerText, gainText, rankText, rankButton, coinStoreButton);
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
