/*
 * Gathers device details when it is built and writes them into PrefsUtil: model, OS release,
 * device name, network type, operator and an Android ID with a fallback.
 */
package app.share;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import app.network.NetworkChecker;
import app.util.LogUtil;
import app.util.PrefsUtil;

public class DeviceInfo {
    public String networkType = "没有网络";
    public String deviceId = "0000003982923892827";
    public String operator = "中国移动";

    public DeviceInfo(Context context) {
        PrefsUtil.putPrefString("DeviceModel", Build.DEVICE);//设备类型
        PrefsUtil.putPrefString("SystemVersion", Build.VERSION.RELEASE);//系统版本号
        PrefsUtil.putPrefString("deviceName", Build.MODEL);//设备名称
        try {
            // Only the first element of the returned array is used. Any exception, including an
            // empty array, stores "Unknown" instead.
            this.networkType = NetworkChecker.getNetworkInfo(context)[0];
        } catch (Exception e) {
            networkType = "Unknown";
            e.printStackTrace();
        }
        deviceId = readAndroidId(context);
        PrefsUtil.putPrefString("Operators", operator);//运营商
        PrefsUtil.putPrefString("DeviceId", deviceId);
        PrefsUtil.putPrefString("ConnectionType", networkType + "");//网络连接类型
    }

    /**
     * A null context returns an empty string. A missing or empty ANDROID_ID returns the same fixed
     * value that the deviceId field starts with.
     */
    public final String readAndroidId(Context context) {
        if (context == null)
            return "";
        String androidId = Settings.Secure.getString(
                context.getContentResolver(), Settings.Secure.ANDROID_ID);
        LogUtil.logInfo("androidId" + androidId);
        return TextUtils.isEmpty(androidId) ? "0000003982923892827" : androidId;
    }
}
