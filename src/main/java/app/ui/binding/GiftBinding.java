package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.belraren.R;

/**
 * The gift and bean-recharge overlay of a live room (dialog_gift): the gift grid with the balance, and the recharge panel with amounts, payment choice and agreement.
 */
public final class GiftBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View dismissButton;

    @NonNull
    public final LinearLayout giftPanel;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView coinTab;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final GridView giftList;

    @NonNull
    public final LinearLayout coinPanel;

    @NonNull
    public final GridView coinList;

    @NonNull
    public final RelativeLayout wechatOption;

    @NonNull
    public final ImageView wechatCheck;

    @NonNull
    public final RelativeLayout alipayOption;

    @NonNull
    public final ImageView alipayCheck;

    @NonNull
    public final LinearLayout agreeOption;

    @NonNull
    public final ImageView agreeCheck;

    @NonNull
    public final TextView agreementLink;

    @NonNull
    public final TextView payButton;

    private GiftBinding(@NonNull FrameLayout rootView, @NonNull View dismissButton, @NonNull LinearLayout giftPanel, @NonNull TextView balanceText, @NonNull TextView coinTab, @NonNull ImageView closeButton, @NonNull GridView giftList, @NonNull LinearLayout coinPanel, @NonNull GridView coinList, @NonNull RelativeLayout wechatOption, @NonNull ImageView wechatCheck, @NonNull RelativeLayout alipayOption, @NonNull ImageView alipayCheck, @NonNull LinearLayout agreeOption, @NonNull ImageView agreeCheck, @NonNull TextView agreementLink, @NonNull TextView payButton) {
        this.rootView = rootView;
        this.dismissButton = dismissButton;
        this.giftPanel = giftPanel;
        this.balanceText = balanceText;
        this.coinTab = coinTab;
        this.closeButton = closeButton;
        this.giftList = giftList;
        this.coinPanel = coinPanel;
        this.coinList = coinList;
        this.wechatOption = wechatOption;
        this.wechatCheck = wechatCheck;
        this.alipayOption = alipayOption;
        this.alipayCheck = alipayCheck;
        this.agreeOption = agreeOption;
        this.agreeCheck = agreeCheck;
        this.agreementLink = agreementLink;
        this.payButton = payButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.gift_dismiss_button;
            View dismissButton = rootView.findViewById(id);
            if (dismissButton == null) {
                break missingId;
            }

            id = R.id.gift_gift_panel;
            LinearLayout giftPanel = rootView.findViewById(id);
            if (giftPanel == null) {
                break missingId;
            }

            id = R.id.gift_balance_text;
            TextView balanceText = rootView.findViewById(id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.gift_coin_tab;
            TextView coinTab = rootView.findViewById(id);
            if (coinTab == null) {
                break missingId;
            }

            id = R.id.gift_close_button;
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.gift_gift_list;
            GridView giftList = rootView.findViewById(id);
            if (giftList == null) {
                break missingId;
            }

            id = R.id.gift_coin_panel;
            LinearLayout coinPanel = rootView.findViewById(id);
            if (coinPanel == null) {
                break missingId;
            }

            id = R.id.gift_coin_list;
            GridView coinList = rootView.findViewById(id);
            if (coinList == null) {
                break missingId;
            }

            id = R.id.gift_wechat_option;
            RelativeLayout wechatOption = rootView.findViewById(id);
            if (wechatOption == null) {
                break missingId;
            }

            id = R.id.gift_wechat_check;
            ImageView wechatCheck = rootView.findViewById(id);
            if (wechatCheck == null) {
                break missingId;
            }

            id = R.id.gift_alipay_option;
            RelativeLayout alipayOption = rootView.findViewById(id);
            if (alipayOption == null) {
                break missingId;
            }

            id = R.id.gift_alipay_check;
            ImageView alipayCheck = rootView.findViewById(id);
            if (alipayCheck == null) {
                break missingId;
            }

            id = R.id.gift_agree_option;
            LinearLayout agreeOption = rootView.findViewById(id);
            if (agreeOption == null) {
                break missingId;
            }

            id = R.id.gift_agree_check;
            ImageView agreeCheck = rootView.findViewById(id);
            if (agreeCheck == null) {
                break missingId;
            }

            id = R.id.gift_agreement_link;
            TextView agreementLink = rootView.findViewById(id);
            if (agreementLink == null) {
                break missingId;
            }

            id = R.id.gift_pay_button;
            TextView payButton = rootView.findViewById(id);
            if (payButton == null) {
                break missingId;
            }

            return new GiftBinding((FrameLayout) rootView, dismissButton, giftPanel, balanceText, coinTab, closeButton, giftList, coinPanel, coinList, wechatOption, wechatCheck, alipayOption, alipayCheck, agreeOption, agreeCheck, agreementLink, payButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
