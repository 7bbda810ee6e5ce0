/*
 * Shows short toasts in two styles. showToastWithGravity inflates the custom toast_msg_view
 * layout, puts the message in its tv_toastmsg text view, and shows it at the given gravity. show
 * and its aliases use a standard Toast.makeText toast. Overloads without a context use
 * BaseApplication.getContext().
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belraren.R;
import com.belraren.base.BaseApplication;

public class ToastUtils {

    public static void showCenterToast(Context context, String msg) {
        showToastWithGravity(context, msg, Gravity.CENTER);
    }

    public static void showToastWithGravity(Context context, String msg, int gravity) {
        // Inflated without a parent, so the layout's root parameters are not applied.
        View toast = LayoutInflater.from(context).inflate(R.layout.toast_msg_view, null);

        TextView mTip = toast.findViewById(R.id.tv_toastmsg);
        mTip.setText(msg);

        Toast curToast = new Toast(context);
        // Zero x and y offsets place the toast exactly at the requested gravity.
        curToast.setGravity(gravity, 0, 0);
        curToast.setDuration(Toast.LENGTH_SHORT);
        curToast.setView(toast);

        curToast.show();
    }

    public static void showAppToast(String msg) {
        // Null or empty messages are skipped, so no blank toast appears.
        if(!TextUtils.isEmpty(msg)){
            showToastWithGravity(BaseApplication.getContext(), msg, Gravity.CENTER);
        }
    }

    /**
     * A plain short toast; show, showToast and showShort are the names callers use for it.
     */
    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(String msg) {
        show(BaseApplication.getContext(), msg);
    }

    public static void showToast(Context context, String msg) {
        show(context, msg);
    }

    public static void showToast(String msg) {
        show(msg);
    }

    public static void showShort(Context context, String msg) {
        show(context, msg);
    }
}
