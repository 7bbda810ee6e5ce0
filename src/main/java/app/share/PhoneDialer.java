/*
 * Opens the system dialer with a number filled in, either the service hotline or a given number.
 */
package app.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.util.ToastUtils;

/**
 * 拨号工具
 */

public class PhoneDialer {
    public static void callServiceHotline(Activity activity) {
        dial(activity, "tel:4000000000");
    }

    public static void dial(Activity activity, String number) {
        if (TextUtils.isEmpty(number)) {
            return;
        }

        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The string is parsed as the whole URI, so callers must include the "tel:" prefix.
            // ACTION_DIAL only opens the dialer and does not place the call.
            intent.setData(Uri.parse(number));
            activity.startActivity(intent);
        } catch (Exception e) {
            // Any failure, such as no app being able to handle the intent, shows a centred toast
            // instead of crashing.
            ToastUtils.showCenterToast(activity, "无法拨号");
            e.printStackTrace();
        }
    }
}
