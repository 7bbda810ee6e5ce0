package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;
import com.belraren.view.TKPView;

/**
 * Binding of the result card of the score report: accuracy, counts, the answer pie, comment, rank
 * and coins.
 */
public final class LockPanelBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    public final CardView cardView;
    public final ImageView badgeIcon;
    public final TextView testNameText, accuracyText, tipText, commentText, totalCountText, answeredText;
    public final TextView wrongText, noAnswerText, useTimeLabel, rankText, gainText;
    public final TKPView statsView;
    public final View rankButton, coinStoreButton;

    private LockPanelBinding(@NonNull LinearLayout root) {
        this.root = root;
        cardView = BindingViews.find(root, R.id.result_card);
        badgeIcon = BindingViews.find(root, R.id.result_badge);
        testNameText = BindingViews.find(root, R.id.result_test_name);
        accuracyText = BindingViews.find(root, R.id.result_accuracy);
        tipText = BindingViews.find(root, R.id.result_tip);
        commentText = BindingViews.find(root, R.id.result_comment);
        statsView = BindingViews.find(root, R.id.result_stats);
        totalCountText = BindingViews.find(root, R.id.result_total);
        answeredText = BindingViews.find(root, R.id.result_answered);
        wrongText = BindingViews.find(root, R.id.result_wrong);
        noAnswerText = BindingViews.find(root, R.id.result_no_answer);
        useTimeLabel = BindingViews.find(root, R.id.result_use_time);
        rankText = BindingViews.find(root, R.id.result_rank);
        rankButton = BindingViews.find(root, R.id.result_rank_button);
        gainText = BindingViews.find(root, R.id.result_gain);
        coinStoreButton = BindingViews.find(root, R.id.result_coin_store_button);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LockPanelBinding bind(@NonNull View rootView) {
        return new LockPanelBinding((LinearLayout) rootView);
    }
}
