/*
 * Requests Android runtime permissions and reports the outcome to a PermissionCallback.
 * startPermissionActivity answers at once when every permission is already held. Otherwise it
 * stores the callback and the rationale flag in static fields and starts this activity with the
 * permission list as an extra. The activity requests them with code 100. On any denial it either
 * ends with onDenied or, when showRationale is set, shows a dialog that asks again or opens a
 * settings page. Pages opened with code 1234 re-request on return, and the rest of the class
 * builds manufacturer-specific settings intents.
 */
package com.belraren.helper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.util.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class PerHelper extends Activity {
    /**
     * Default used by checkAndRequest. startPermissionActivity overwrites it whenever it has to
     * start the activity, so the last such call's value also applies to later checkAndRequest
     * calls.
     */
    public static boolean showRationale=true;
    public static Activity activity;
    /**
     * Receives the outcome. When every permission is already held, startPermissionActivity calls
     * onGranted synchronously; otherwise the activity calls one of the two methods as it finishes
     * with a result.
     */
    public interface PermissionCallback {
        void onGranted();
        void onDenied();
    }

    /**
     * Static so the activity started by startPermissionActivity can reach it. A new request
     * replaces it, so only the latest pending request gets called back.
     */
    public static PermissionCallback callback;
    public AlertDialog dialog;
    public String[] permissions; // 当前请求的权限
    /**
     * Set when a denied permission has no rationale to show; the dialog's positive button reads it
     * to choose opening settings over asking again.
     */
    public boolean settingsRequested = false; // 是否需要跳转设置页

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 从 Intent 获取权限数组
        permissions = getIntent().getStringArrayExtra("KEY_INPUT_PERMISSIONS");
        if (permissions!=null){
            for (String per :permissions){
                LogUtil.logInfo("onCreate检查："+per);
            }
        }
        // Without the permission list or a stored callback there is nothing to report to, so the
        // activity closes without calling back.
        if (permissions == null || callback == null) {
            LogUtil.logInfo("guanbi1");
            finish();
            return;
        }
        requestMissingPermissions();
    }

    /**
     * 发起缺失权限请求
     */
    public  void requestMissingPermissions() {
        // Code 100 is the one onRequestPermissionsResult checks; the activity stays open until
        // that result arrives.
        ActivityCompat.requestPermissions(this, permissions, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 从设置页返回后重新请求权限
        if (requestCode == 1234) {
            requestMissingPermissions();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            settingsRequested = false; // 每次重新检查要重置
            // An empty grantResults array starts allGranted as false, so an empty result counts as
            // a denial.
            boolean allGranted = grantResults.length > 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    // 检查权限是否被永久拒绝
                    if (!settingsRequested && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        // 权限被拒绝且用户不再询问
                        settingsRequested=true;
                        // Stops at the first denied permission that has no rationale. allGranted
                        // is already false by then, so the remaining entries cannot change the
                        // outcome.
                        break;
                    }
                }
            }
            // Example: results {GRANTED, DENIED} with showRationale false end in onDenied; with
            // showRationale true, the dialog decides.
            if (!allGranted) {
                if (showRationale) {
                    showPermissionDialog();
                }else {
                    finishWithResult(false);
                }
            } else {
                finishWithResult(true);
            }
        }
    }

    /**
     * 提示用户手动设置权限
     */
    public final void showPermissionDialog() {
        // Built once and reused across results, and the button lambdas read settingsRequested when
        // clicked, so they follow the latest result. It cannot be cancelled, and the positive
        // button leaves the activity open to wait for the next result.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this)
                    .setTitle("通知")
                    .setMessage("缺少权限会影响部分功能的使用，是否去开启权限？")
                    .setCancelable(false)
                    .setPositiveButton("去设置", (d, w) -> {
                        if (settingsRequested) {
                            openManufacturerSettings(this);
                        }else {
                            requestMissingPermissions();
                        }
                        d.dismiss();
                    })
                    .setNegativeButton("拒绝", (d, w) ->{
                        d.dismiss();
                        finishWithResult(false);
                    } )
                    .create();
        }
        if (!dialog.isShowing()) dialog.show();
    }

    /**
     * 通过回调通知调用方，并关闭界面
     */
    public final void finishWithResult(boolean granted) {
        // A non-null callback gets one of onGranted or onDenied before the activity finishes; the
        // static field still holds it afterward.
        if (callback != null) {
            if (granted) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }
        LogUtil.logInfo("guanbi2");
        finish();
    }

    public static void checkAndRequest(Activity activity, PermissionCallback callback, String... permissions){
        // Passes the current static showRationale, which starts as true.
        startPermissionActivity(activity,showRationale, callback, permissions);
    }


    public static void startPermissionActivity(Activity activity, boolean showRationale, PermissionCallback callback, String... permissions) {
        PerHelper.activity =activity;
        // With no permissions the method returns before touching the callback, so neither callback
        // method runs.
        if (permissions == null || permissions.length == 0) {
            // 如果没传权限，直接返回
            return;
        }
        boolean isAllGranded = true;
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                isAllGranded = false;
                break;
            }
        }
        //如果包含权限返回结果
        if (isAllGranded){
            LogUtil.logInfo("requestPermission：拥有权限");
            // Runs on the caller's thread, and no activity is started.
            callback.onGranted();
            return;
        }
        PerHelper.callback = callback;
        PerHelper.showRationale = showRationale;
        Intent intent = new Intent(activity, PerHelper.class);
        // onCreate reads the array back under this same key.
        intent.putExtra("KEY_INPUT_PERMISSIONS", permissions);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static String getSystemProperty(String property) {
        String line = "";
        BufferedReader input = null;
        try {
            // Runs getprop and returns the first line of its output. An IOException gives an empty
            // string, while a command with no output gives null from readLine.
            java.lang.Process p = Runtime.getRuntime().exec("getprop " + property);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
        } catch (IOException ex) {
            return "";
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
        }
        return line;
    }

    /**
     * 跳转到app权限设置
     */
    public static Intent getAppDetailsIntent(Context context) {
        // Targets the system details page for this app through a package: URI built from its
        // package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        return intent;
    }

    /**
     * 检查是否有activity响应这个intent
     */
    public static boolean isIntentResolvable(Context context, Intent intent) {
        // True when at least one activity matches under MATCH_DEFAULT_ONLY; getVivoIntent uses it
        // to choose between two components.
        return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    /**
     * 判断给定的权限是否都授予了
     */
    public static boolean hasPermissions(Activity context, String... perms) {
        // Unlike startPermissionActivity, which just returns, a null or empty list yields false
        // here.
        if (perms == null || perms.length == 0) {
            return false;
        }
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 用于展示指定厂商手机的权限设置界面 如果没有提供指定手机的方案，则跳转到应用详情页面
     */

    public void openManufacturerSettings(Activity context) {
        Intent intent;
        // The lower-cased manufacturer must equal a name exactly, and samsung gets the same
        // details page as any unlisted name. Only the branches using startActivityForResult bring
        // control back to onActivityResult. The sony, lg, letv and 360 branches use startActivity,
        // so returning from them does not ask again.
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        if (manufacturer.equals("xiaomi")) {
            intent = getXiaomiIntent(context);
            context.startActivityForResult(intent, 1234);
        } else if (manufacturer.equals("huawei")) {
            intent = getHuaweiIntent(context);
            context.startActivityForResult(intent, 1234);
        } else if (manufacturer.equals("oppo")) {
            intent = getOppoIntent(context);
            context.startActivityForResult(intent, 1234);
        } else if (manufacturer.equals("meizu")) {
            intent = getMeizuIntent(context);
            context.startActivityForResult(intent, 1234);
        } else if (manufacturer.equals("vivo")) {
            intent = getVivoIntent(context);
            context.startActivityForResult(intent, 1234);
        } else if (manufacturer.equals("samsung")) {
            intent = getAppDetailsIntent(context);
            context.startActivityForResult(intent, 1234);
        } else if (manufacturer.equals("sony")) {
            openSonySettings(context);
        } else if (manufacturer.equals("lg")) {
            openLgSettings(context);
        } else if (manufacturer.equals("letv")) {
            openLetvSettings(context);
        } else if (manufacturer.equals("qiku") || manufacturer.equals("360")) {
            openQihooSafe(context);
        }  else {
            intent = getAppDetailsIntent(context);
            context.startActivityForResult(intent, 1234);
        }
    }

    /**
     * Each of the four open helpers tries one explicit component with FLAG_ACTIVITY_NEW_TASK and
     * falls back to openAppSettings on any exception, including a component that is not installed.
     */
    public final void openLetvSettings(Context context) {
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("packageName", getPackageName());
            ComponentName comp = new ComponentName("com.letv.android.letvsafe",
                    "com.letv.android.letvsafe.PermissionAndApps");
            intent.setComponent(comp);
            context.startActivity(intent);
        } catch (Exception e) {
            openAppSettings(context);
        }
    }

    public final void openQihooSafe(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("packageName", getPackageName());
            ComponentName comp = new ComponentName("com.qihoo360.mobilesafe",
                    "com.qihoo360.mobilesafe.ui.index.AppEnterActivity");
            intent.setComponent(comp);
            context.startActivity(intent);
        } catch (Exception e) {
            openAppSettings(context);
        }
    }

    public final void openLgSettings(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("packageName", getPackageName());
            ComponentName comp = new ComponentName("com.android.settings",
                    "com.android.settings.Settings$AccessLockSummaryActivity");
            intent.setComponent(comp);
            context.startActivity(intent);
        } catch (Exception e) {
            openAppSettings(context);
        }
    }

    public final void openSonySettings(Context context) {
        try {
            // Uses the package name as the intent action and adds no packageName extra, unlike the
            // other three helpers.
            Intent intent = new Intent(getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName("com.sonymobile.cta",
                    "com.sonymobile.cta.SomcCTAMainActivity");
            intent.setComponent(comp);
            context.startActivity(intent);
        } catch (Exception e) {
            openAppSettings(context);
        }
    }

    /**
     * Opens the same details page as getAppDetailsIntent, but in a new task and without a result.
     * A failure shows the exception message in a toast.
     */
    public final void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
    public static Intent getXiaomiIntent(Context context){
        Intent intent ;
        String rom = getSystemProperty("ro.miui.ui.version.name");
        // A null or empty property, or one containing 7 or 8, keeps the MIUI editor action;
        // anything else gets the details page. For example, "V12" gives the details page, while
        // "V8" or a missing property gives the editor.
        if (!TextUtils.isEmpty(rom) && !rom.contains("7") && !rom.contains("8")) {
            return getAppDetailsIntent( context);
        }
        //继续使用老版本方案
        intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.putExtra("extra_pkgname", context.getPackageName());
        return intent;
    }
    public static Intent getHuaweiIntent(Context context){
        Intent intent ;
        // From API 23 the standard details page is used; below it, an explicit system manager
        // component is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent=getAppDetailsIntent(context);
        } else {
            intent = new Intent();
            ComponentName comp = new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
            intent.setComponent(comp);
        }
        return intent;
    }
    public static Intent getMeizuIntent(Context context) {
        Intent  intent ;
        // The same split as the Huawei case, but at API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getAppDetailsIntent( context);
        } else {
            intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.putExtra("packageName", context.getPackageName());
            intent.setComponent(new ComponentName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity"));
        }
        return intent;
    }
    public static Intent getOppoIntent(Context context){
        Intent  intent;
        intent = new Intent();
        intent.putExtra("packageName", context.getPackageName());
        intent.setComponent(new ComponentName("com.color.safecenter", "com.color.safecenter.permission.PermissionManagerActivity"));
        return intent;
    }
    public static Intent getVivoIntent(Context context){
        Intent intent;
        intent = new Intent();
        // The extra key here is lowercase "packagename". Only the first component is checked; when
        // it does not resolve, the second is returned unchecked.
        intent.putExtra("packagename", context.getPackageName());
        intent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"));
        if (!isIntentResolvable(context, intent)) {
            intent.setComponent(new ComponentName("com.iqoo.secure", "com.iqoo.secure.safeguard.SoftPermissionDetailActivity"));
        }
        return intent;
    }



}
