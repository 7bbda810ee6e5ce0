package app.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.belraren.bean.gsonbean.LoginGsonBean;
import com.belraren.main.user.LoginActivity;

import app.util.PrefsUtil;
import app.util.ToastUtils;

/**
 * 登录状态与登录跳转
 * 已登录以偏好 "login" 为 "true" 为准；未登录时打开登录页。
 */
public class LoginHelper {
    public static LoginHelper instance;
    public LoginCallback callback;

    public static LoginHelper getInstance() {
        if (instance == null) {
            instance = new LoginHelper();
        }
        return instance;
    }

    public static boolean isLoggedIn() {
        return PrefsUtil.getPrefString("login").equals("true");
    }

    /**
     * True when this phone number's account was deregistered on this device: AboutActivity stores
     * the time under "Logout" + number.
     */
    public static boolean isRecentlyLoggedOut(String phone) {
        if (phone == null) {
            return false;
        }
        return PrefsUtil.getPrefInt("Logout" + phone.trim()) > 0;
    }

    /**
     * 登录失效：清除登录状态，打开登录页（请求码 110）
     */
    public static void relogin(Activity activity) {
        PrefsUtil.putPrefString("login", "false");
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("state", "login");
        activity.startActivityForResult(intent, 110);
        ToastUtils.showAppToast("账号异常，请重新登录");
    }

    /**
     * 已登录时打开目标页，否则提示并打开登录页
     */
    public static void startIfLoggedIn(Context context, Intent intent) {
        if (isLoggedIn()) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
            context.startActivity(new Intent(context, LoginActivity.class));
        }
    }

    public static void startForResultIfLoggedIn(Activity activity, Intent intent, int requestCode) {
        if (isLoggedIn()) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    /**
     * 本机一键登录（运营商认证）的准备；应用里没有运营商认证 SDK，这里没有可准备的。
     */
    public void initAuthHelper() {
    }

    /**
     * 发起一键登录，返回是否支持。运营商认证 SDK 不在应用里，所以不支持，调用方提示改用其他登录方式。
     */
    public boolean tryOneKeyLogin(boolean login) {
        return false;
    }

    public void setCallback(LoginCallback callback) {
        this.callback = callback;
    }

    public interface LoginCallback {
        void onLoginSuccess(LoginGsonBean bean);

        void onResult(boolean success);
    }
}
