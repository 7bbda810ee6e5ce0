/*
 * Keeps an activity, a PayCallback with no methods, and a LiveDialogs created for that activity
 * with a null second argument.
 */
package app.share;

import android.app.Activity;

import app.floating.LiveDialogs;

public class PayFlow {
    public LiveDialogs paySdk;
    public Activity activity;
    public PayCallback callback;

    // 支付流程回调接口
    public interface PayCallback {
    }

    public PayFlow(Activity activity, PayCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.paySdk = new LiveDialogs(activity, null);
    }
}
