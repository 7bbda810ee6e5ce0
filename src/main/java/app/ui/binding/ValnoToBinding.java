package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.belraren.R;

/**
 * The lucky bag of a live room (layout_valno_to): the bag and its small form with their countdowns, the answer panel, and the draw result with the winners.
 */
public final class ValnoToBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout valnoTo;

    @NonNull
    public final TextView bagCountdown;

    @NonNull
    public final RelativeLayout valnoToMini;

    @NonNull
    public final TextView miniCountdown;

    @NonNull
    public final View resultMask;

    @NonNull
    public final LinearLayout claimLayout;

    @NonNull
    public final TextView panelCountdown;

    @NonNull
    public final EditText answerInput;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final ImageView closeClaimButton;

    @NonNull
    public final LinearLayout answerRightLayout;

    @NonNull
    public final TextView claimButton;

    @NonNull
    public final LinearLayout answerWrongLayout;

    @NonNull
    public final ImageView closeAnswerButton;

    @NonNull
    public final LinearLayout winLayout;

    @NonNull
    public final TextView winWinnersButton;

    @NonNull
    public final LinearLayout loseLayout;

    @NonNull
    public final TextView loseWinnersButton;

    @NonNull
    public final ImageView closeResultButton;

    @NonNull
    public final LinearLayout luckyUsersLayout;

    @NonNull
    public final ListView luckyUsersList;

    private ValnoToBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout valnoTo, @NonNull TextView bagCountdown, @NonNull RelativeLayout valnoToMini, @NonNull TextView miniCountdown, @NonNull View resultMask, @NonNull LinearLayout claimLayout, @NonNull TextView panelCountdown, @NonNull EditText answerInput, @NonNull TextView confirmButton, @NonNull ImageView closeClaimButton, @NonNull LinearLayout answerRightLayout, @NonNull TextView claimButton, @NonNull LinearLayout answerWrongLayout, @NonNull ImageView closeAnswerButton, @NonNull LinearLayout winLayout, @NonNull TextView winWinnersButton, @NonNull LinearLayout loseLayout, @NonNull TextView loseWinnersButton, @NonNull ImageView closeResultButton, @NonNull LinearLayout luckyUsersLayout, @NonNull ListView luckyUsersList) {
        this.rootView = rootView;
        this.valnoTo = valnoTo;
        this.bagCountdown = bagCountdown;
        this.valnoToMini = valnoToMini;
        this.miniCountdown = miniCountdown;
        this.resultMask = resultMask;
        this.claimLayout = claimLayout;
        this.panelCountdown = panelCountdown;
        this.answerInput = answerInput;
        this.confirmButton = confirmButton;
        this.closeClaimButton = closeClaimButton;
        this.answerRightLayout = answerRightLayout;
        this.claimButton = claimButton;
        this.answerWrongLayout = answerWrongLayout;
        this.closeAnswerButton = closeAnswerButton;
        this.winLayout = winLayout;
        this.winWinnersButton = winWinnersButton;
        this.loseLayout = loseLayout;
        this.loseWinnersButton = loseWinnersButton;
        this.closeResultButton = closeResultButton;
        this.luckyUsersLayout = luckyUsersLayout;
        this.luckyUsersList = luckyUsersList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ValnoToBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.valno_valno_to;
            RelativeLayout valnoTo = rootView.findViewById(id);
            if (valnoTo == null) {
                break missingId;
            }

            id = R.id.valno_bag_countdown;
            TextView bagCountdown = rootView.findViewById(id);
            if (bagCountdown == null) {
                break missingId;
            }

            id = R.id.valno_valno_to_mini;
            RelativeLayout valnoToMini = rootView.findViewById(id);
            if (valnoToMini == null) {
                break missingId;
            }

            id = R.id.valno_mini_countdown;
            TextView miniCountdown = rootView.findViewById(id);
            if (miniCountdown == null) {
                break missingId;
            }

            id = R.id.valno_result_mask;
            View resultMask = rootView.findViewById(id);
            if (resultMask == null) {
                break missingId;
            }

            id = R.id.valno_claim_layout;
            LinearLayout claimLayout = rootView.findViewById(id);
            if (claimLayout == null) {
                break missingId;
            }

            id = R.id.valno_panel_countdown;
            TextView panelCountdown = rootView.findViewById(id);
            if (panelCountdown == null) {
                break missingId;
            }

            id = R.id.valno_answer_input;
            EditText answerInput = rootView.findViewById(id);
            if (answerInput == null) {
                break missingId;
            }

            id = R.id.valno_confirm_button;
            TextView confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.valno_close_claim_button;
            ImageView closeClaimButton = rootView.findViewById(id);
            if (closeClaimButton == null) {
                break missingId;
            }

            id = R.id.valno_answer_right_layout;
            LinearLayout answerRightLayout = rootView.findViewById(id);
            if (answerRightLayout == null) {
                break missingId;
            }

            id = R.id.valno_claim_button;
            TextView claimButton = rootView.findViewById(id);
            if (claimButton == null) {
                break missingId;
            }

            id = R.id.valno_answer_wrong_layout;
            LinearLayout answerWrongLayout = rootView.findViewById(id);
            if (answerWrongLayout == null) {
                break missingId;
            }

            id = R.id.valno_close_answer_button;
            ImageView closeAnswerButton = rootView.findViewById(id);
            if (closeAnswerButton == null) {
                break missingId;
            }

            id = R.id.valno_win_layout;
            LinearLayout winLayout = rootView.findViewById(id);
            if (winLayout == null) {
                break missingId;
            }

            id = R.id.valno_win_winners_button;
            TextView winWinnersButton = rootView.findViewById(id);
            if (winWinnersButton == null) {
                break missingId;
            }

            id = R.id.valno_lose_layout;
            LinearLayout loseLayout = rootView.findViewById(id);
            if (loseLayout == null) {
                break missingId;
            }

            id = R.id.valno_lose_winners_button;
            TextView loseWinnersButton = rootView.findViewById(id);
            if (loseWinnersButton == null) {
                break missingId;
            }

            id = R.id.valno_close_result_button;
            ImageView closeResultButton = rootView.findViewById(id);
            if (closeResultButton == null) {
                break missingId;
            }

            id = R.id.valno_lucky_users_layout;
            LinearLayout luckyUsersLayout = rootView.findViewById(id);
            if (luckyUsersLayout == null) {
                break missingId;
            }

            id = R.id.valno_lucky_users_list;
            ListView luckyUsersList = rootView.findViewById(id);
            if (luckyUsersList == null) {
                break missingId;
            }

            return new ValnoToBinding((FrameLayout) rootView, valnoTo, bagCountdown, valnoToMini, miniCountdown, resultMask, claimLayout, panelCountdown, answerInput, confirmButton, closeClaimButton, answerRightLayout, claimButton, answerWrongLayout, closeAnswerButton, winLayout, winWinnersButton, loseLayout, loseWinnersButton, closeResultButton, luckyUsersLayout, luckyUsersList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
