package core.app.pay.helper;

import android.app.Activity;

import app.share.WechatShare;

/**
 * Purchase help on a premium live page: after the trial has run out, the user is put through to
 * the course advisers' WeChat service.
 */
public class PayHelper {
    public static final String CONSULT_URL = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";

    public final Activity activity;

    public PayHelper(Activity activity) {
        this.activity = activity;
    }

    public void consult() {
        WechatShare.openCustomerService(activity, CONSULT_URL);
    }
}
