/*
 * When constructed, finds the payment bottom bar in the activity and makes its service button open
 * a customer-service page through WechatShare with a fixed address.
 */
package app.order;

import android.app.Activity;
import android.view.View;

import app.share.WechatShare;

/**
 * 支付底栏中的客服入口，点击后打开企业微信客服链接。
 */
public final class ServiceContactHelper {
    public Activity activity;
    public View payBottomView;

    public ServiceContactHelper(Activity activity) {
        this.activity = activity;
        // The bar and its button must already be in the activity's layout. The button is bound at
        // once, so a missing view throws NullPointerException during construction.
        View obtainView = activity.findViewById(R.id.content_paybottom);
        this.payBottomView = obtainView;
        bindServiceButton();
    }

    public final void bindServiceButton() {
        this.payBottomView.findViewById(R.id.rtv_kf).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ServiceContactHelper.onServiceClick(ServiceContactHelper.this, view);
            }
        });
    }

    public static final void onServiceClick(ServiceContactHelper serviceContactHelper, View v) {
        WechatShare.openCustomerService(serviceContactHelper.activity, "https://work.weixin.qq.com/kfid/YOUR_KF_ID");
    }
}
