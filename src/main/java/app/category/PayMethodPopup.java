/*
 * Inflates one payment-choice sheet in the constructor and attaches it to the activity content
 * frame only while it is open. show(price) writes the price and adds the view if it has no parent,
 * and dismiss removes it again. Tapping either of two rows stores TYPE_ALIPAY or TYPE_WECHAT in
 * payType and swaps the two indicator images. The confirm tap reports payType to the registered
 * listener and then dismisses.
 */
package app.category;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.binding.TrackItemBinding;

/**
 * 支付方式选择浮层，用于切换支付方式并回调用户选择。
 */
public final class PayMethodPopup {
    public static final Companion Companion = new Companion();
    public static final int TYPE_ALIPAY = 1;
    public static final int TYPE_WECHAT = 2;
    /**
     * Set only by a show call that actually attaches the view, and cleared by dismiss.
     */
    public boolean shown;
    public OnPayTypeListener listener;
    public final Activity activity;
    public int payType = TYPE_ALIPAY;
    public final FrameLayout shade;
    public final FrameLayout.LayoutParams shadeLayoutParams;
    public View goalView;
    public TrackItemBinding binding;

    public interface OnPayTypeListener {
        void onPayTypeSelected(int type);
    }

    public PayMethodPopup(Activity activity) {
        this.activity = activity;
        this.shade = activity.findViewById(android.R.id.content);
        // Both dimensions are -1 (MATCH_PARENT), so the sheet covers the whole content frame when
        // it is added.
        this.shadeLayoutParams = new FrameLayout.LayoutParams(-1, -1);
        View view = LayoutInflater.from(activity).inflate(2131559198, this.shade, false);
        this.goalView = view;
        this.binding = TrackItemBinding.bind(view);
        bindListener();
    }

    public final void setPayType(int payType) {
        this.payType = payType;
        // The selected row's image gets the first drawable and the other row gets the second. For
        // example, setPayType(TYPE_WECHAT) puts the second drawable on imageOne and the first on
        // imageTwo.
        this.binding.imageOne.setImageResource(payType == TYPE_ALIPAY ? 2131689901 : 2131689904);
        this.binding.imageTwo.setImageResource(this.payType == TYPE_WECHAT ? 2131689901 : 2131689904);
    }

    public final void dismiss() {
        this.shown = false;
        FrameLayout frameLayout = this.shade;
        if (frameLayout != null) {
            frameLayout.removeView(this.goalView);
        }
    }

    public final void bindListener() {
        // Row taps only change the marked choice; nothing is reported until the confirm view is
        // tapped.
        this.binding.headerLayout.setOnClickListener(view -> setPayType(TYPE_ALIPAY));
        this.binding.rightLayout.setOnClickListener(view -> setPayType(TYPE_WECHAT));
        this.binding.imageThree.setOnClickListener(view -> dismiss());
        // 拦截点击，避免穿透到下层视图
        this.binding.contentLayout.setOnClickListener(view -> {
        });
        this.binding.subtitleText.setOnClickListener(view -> {
            // The listener is read at tap time, so setListener works whether it is called before
            // or after show. With no listener the sheet still closes.
            OnPayTypeListener onPayTypeListener = this.listener;
            if (onPayTypeListener != null) {
                onPayTypeListener.onPayTypeSelected(this.payType);
            }
            dismiss();
        });
    }

    public final void setListener(OnPayTypeListener onPayTypeListener) {
        this.listener = onPayTypeListener;
    }

    public final void show(double price) {
        this.binding.titleText.setText("￥" + price);
        // A view that already has a parent is not added again, so a repeated show only refreshes
        // the price text. For example, 9.9 renders as ￥9.9.
        if (this.goalView.getParent() == null) {
            FrameLayout frameLayout = this.shade;
            if (frameLayout != null) {
                frameLayout.addView(this.goalView, this.shadeLayoutParams);
            }
            this.shown = true;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Lets callers read the TYPE_ALIPAY value through the Companion instance.
         */
        public final int getAlipayType() {
            return PayMethodPopup.TYPE_ALIPAY;
        }
    }
}
