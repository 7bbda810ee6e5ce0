package app.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.LoginGsonBean;
import com.belraren.course.CourseDetailActivity;
import com.belraren.helper.PerHelper;
import com.belraren.main.MainActivity;
import com.belraren.main.user.LoginActivity;

import app.floating.im.ImManager;
import app.util.BitmapSaver;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.ToastUtils;

import org.commonmark.node.Node;
import org.commonmark.parser.Parser;
import org.commonmark.renderer.text.TextContentRenderer;

/**
 * 应用通用工具 / App-level utility helper.
 *
 * <p>集中放置跨模块复用的静态方法：权限判断、跳转拦截、登录态同步、
 * 文本处理、剪贴板、图片选择等。纯 UI 页面逻辑不要放这里。
 */
public class AppUtils {
    public static ClipboardManager clipboardManager = null;
    public static boolean checkStoragePermission(final Activity activity, final String message) {
        String targetPermission = "android.permission.WRITE_EXTERNAL_STORAGE";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            targetPermission = "android.permission.READ_MEDIA_IMAGES";
        }
        if (ContextCompat.checkSelfPermission(activity, targetPermission) == PackageManager.PERMISSION_GRANTED) {
            LogUtil.logInfo("有内存权限");
            return true;
        }
        String dialogMessage = message + "，是否允许获取权限？";
        final String permissionName = targetPermission;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("通知")
                .setMessage(dialogMessage)
                .setNegativeButton("取消", (dialog, which) -> {

                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PerHelper.checkAndRequest(activity, new PerHelper.PermissionCallback() {
                            @Override
                            public void onGranted() {
                            }

                            @Override
                            public void onDenied() {
                                if (!TextUtils.isEmpty(message)) {
                                    ToastUtils.showAppToast(message);
                                }
                            }
                        }, permissionName);
                    }
                });
        builder.create().show();
        return false;
    }
    // 权限检测
    public static boolean checkPermissions(final Activity activity, final String content, final String... args) {
        if (PerHelper.hasPermissions(activity, args)) {
            return true;
        }
        String dialogMessage = content + "，是否允许获取权限？";
        new AlertDialog.Builder(activity).setTitle("通知")
                .setMessage(dialogMessage)
                .setNegativeButton("取消", (dialog, which) -> {

                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PerHelper.checkAndRequest(activity, new PerHelper.PermissionCallback() {
                            @Override
                            public void onGranted() {
                            }

                            @Override
                            public void onDenied() {
                                if (!TextUtils.isEmpty(content)) {
                                    ToastUtils.showAppToast(content);
                                }
                            }
                        }, args);
                    }
                }).create().show();
        return false;
    }

    /**
     * 登录门禁 / Login gate.
     * <p>未登录拦截，跳转登录；已登录的话启动目标 intent。
     *
     * @param context 上下文 caller context
     * @param intent  目标 intent target intent to start when logged in
     */
    public static void startIfLoggedIn(Context context, Intent intent) {
        Intent loginIntent = new Intent(context, LoginActivity.class);
        if (!PrefsUtil.getPrefString("login").equals("true")) {
            Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
            context.startActivity(loginIntent);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * 登录门禁带来源 / Login gate with origin tag.
     * <p>与 {@link #startIfLoggedIn} 类似，但把 {@code from} 字段带去登录页。
     *
     * @param context 上下文 caller context
     * @param intent  目标 intent target intent
     * @param from    来源标记 origin tag
     */
    public static void startIfLoggedInFrom(Context context, Intent intent, String from) {
        Intent loginIntent = new Intent(context, LoginActivity.class);
        loginIntent.putExtra("from", from);
        if (!PrefsUtil.getPrefString("login").equals("true")) {
            context.startActivity(loginIntent);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * 强制登录检查 / Enforce login state.
     * <p>未登录时弹登录页并返回 false；调用方据此决定是否继续后续操作。
     *
     * @param activity 当前 activity caller activity
     * @return 已登录返回 true / true if logged in
     */
    public static boolean requireLogin(Activity activity) {
        if (!PrefsUtil.getPrefString("login").equals("true")) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return false;
        }
        return true;
    }

    /**
     * 登录门禁带回调 / Login gate with startActivityForResult.
     * <p>与 {@link #startIfLoggedIn} 类似，但已登录时以 startActivityForResult 启动目标页面。
     *
     * @param activity    调用方 activity caller activity
     * @param targetIntent 目标 intent target intent
     * @param requestCode  requestCode 用于 onActivityResult 分流 result code matched in onActivityResult
     */
    public static void startForResultIfLoggedIn(Activity activity, Intent targetIntent, int requestCode) {
        Intent loginIntent = new Intent(activity, LoginActivity.class);
        if (!PrefsUtil.getPrefString("login").equals("true")) {
            activity.startActivity(loginIntent);
        } else {
            activity.startActivityForResult(targetIntent, requestCode);
        }
    }

    /**
     * 行为记录有效期检查 / Record-log validity check.
     * <p>本地记录的时间戳是否仍在 24 小时有效窗口内。
     *
     * @return true 仍有效 / false 已超时 still within valid window / expired
     */
    public static Boolean isRecordLogValid() {
        int recordTime = PrefsUtil.getPrefInt("IsRecordLog");
        long currentTime = System.currentTimeMillis() / 1000;
        long twentyFourHours = 60 * 60 * 24;
        return recordTime > 0 && currentTime <= (recordTime + twentyFourHours);
    }

    // ========== 登录态 / Login Session ==========

    /**
     * 登录成功后统一收尾 / Post-login wrapup.
     * <p>落持久化字段、绑定 JPush 别名、登录 IM、按来源跳转目标页。
     *
     * @param activity 当前宿主 activity / hosting activity
     * @param clProfileGsonBean  登录返回的用户信息 login response
     * @param from     来源标记：play / coursedetail / main etc.
     */
    public static void onLoginSuccess(Activity activity, LoginGsonBean clProfileGsonBean, String from) {
        PrefsUtil.putPrefBoolean("hasNum", true);
        PrefsUtil.putPrefString("login", "true");
        // 维护微信绑定状态 maintain wechat bind state
        if (clProfileGsonBean.getData().isWeChatBind()) {
            PrefsUtil.putPrefString("wxbind", "true");
        } else {
            PrefsUtil.putPrefString("wxbind", "false");
        }
        BaseApplication.setChannel("Ylt " + clProfileGsonBean.getData().getToken());
        // 绑定极光推送别名 bind push alias
        if (PrefsUtil.getPrefBoolean("initJG")) {
            JPushInterface.setAlias(BaseApplication.getContext(), 101, clProfileGsonBean.getData().getUid());
        }
        PrefsUtil.putPrefString("uid", clProfileGsonBean.getData().getUid());
        PrefsUtil.putPrefString("img", clProfileGsonBean.getData().getPhoto());
        PrefsUtil.putPrefInt("UserLevel", clProfileGsonBean.getData().getLevel());
        PrefsUtil.putPrefString("UserLevelTxt", "" + clProfileGsonBean.getData().getLevelTxt());
        BitmapSaver.downloadHeadImage(clProfileGsonBean.getData().getPhoto());
        PrefsUtil.putPrefString("userName", clProfileGsonBean.getData().getUserName());
        PrefsUtil.putPrefString("name", clProfileGsonBean.getData().getNickname());
        PrefsUtil.putPrefString("phone", clProfileGsonBean.getData().getPhone());
        PrefsUtil.putPrefString("mytype", "" + clProfileGsonBean.getData().getType());
        PrefsUtil.putPrefString("ylt", "Ylt " + clProfileGsonBean.getData().getToken());
        // 登录IM / login IM
        ImManager.getInstance(activity).login2();
        if (activity != null)
            activity.setResult(8);
        // 更新基本信息 / update basic info
        if (MainActivity.getInstance() != null) {
            MainActivity.getInstance().onLoginSuccess(clProfileGsonBean);
        }
        // 跳转来源页 / jump back to origin page
        if (from == null || from.equals("play")) {
            // do nothing
        } else if (from.equals("coursedetail")) {
            activity.startActivity(new Intent(activity, CourseDetailActivity.class));
        } else if (from.equals("main")) {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
    }

    /**
     * 退出登录 / Logout.
     * <p>清掉持久化登录字段和 JPush 别名。
     */
    public static void logout() {
        PrefsUtil.putPrefString("login", "false");
        PrefsUtil.putPrefString("uid", "");
        if (PrefsUtil.getPrefBoolean("initJG")) {
            JPushInterface.deleteAlias(BaseApplication.getContext(), 101);
        }
        PrefsUtil.putPrefString("ylt", "");
        BaseApplication.setChannel("");
        PrefsUtil.putPrefString("wxbind", "false");
    }

    // ========== 行为记录 / Activity Log ==========

    /**
     * 设置行为记录状态 / Set activity log state.
     *
     * @param record true 开启并盖新时间戳 / true enables with fresh timestamp
     */
    public static void setRecordLog(Boolean record) {
        if (record) {
            PrefsUtil.putPrefInt("IsRecordLog", (int) (System.currentTimeMillis() / 1000));
        } else {
            PrefsUtil.putPrefInt("IsRecordLog", 0);
        }
    }

    // ========== 权限 / Permission ==========

    /**
     * 请求权限（额外显示说明弹窗）/ Request permission with descriptive dialog.
     * <p>全部已授权时直接回调 onGranted；否则先弹说明，用户确认后再请求授权，取消时不做处理。
     *
     * @param context     当前 activity caller activity
     * @param description 权限功能说明文案 description why we need this
     * @param callback    授权结果回调 callback of permission result
     * @param permissions 需要检查的权限 permissions to check
     */
    public static void requestPermissionsWithRationale(Activity context,
                                                       String description,
                                                       PerHelper.PermissionCallback callback,
                                                       String... permissions) {
        if (permissions == null || permissions.length == 0) return;

        boolean allGranted = true;
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            callback.onGranted();
            return;
        }

        String message = description + "，是否允许获取权限？";
        new AlertDialog.Builder(context).setTitle("通知")
                .setMessage(message)
                .setNegativeButton("取消", (dialog, which) -> {
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PerHelper.checkAndRequest(context, callback, permissions);
            }
        }).create().show();
    }

    // ========== 文本处理 / Text Helper ==========

    /**
     * 普通复制 / Copy plain text.
     *
     * @param text 要复制的原文 plain text to copy
     */
    public static void copyText(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (clipboardManager == null) {
                clipboardManager = (ClipboardManager) BaseApplication.getContext()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
            }
            LogUtil.logInfo("复制内容：" + text);
            ClipData clipData = ClipData.newPlainText("text", text);
            clipboardManager.setPrimaryClip(clipData);
            ToastUtils.showAppToast("复制成功");
        }
    }

    /**
     * 富文本内容转为纯文本截断后复制 / Copy rich content as truncated plain text.
     * <p>内部先 {@link #convertText} 转为纯文本，再限制前 50 字。
     *
     * @param text            富文本原文 rich content to copy
     */
    public static void copyTruncatedText(String text) {
        if (!TextUtils.isEmpty(text)) {
            String convertedText = convertText(text);
            if (convertedText.length() > 50) {
                convertedText = convertedText.substring(0, 50);
            }
            if (clipboardManager == null) {
                clipboardManager = (ClipboardManager) BaseApplication.getContext()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
            }
            ClipData clipData = ClipData.newPlainText("text", convertedText);
            clipboardManager.setPrimaryClip(clipData);
            ToastUtils.showAppToast("复制成功");
        }
    }

    /**
     * URL 编码 / URL encode.
     * <p>超出 0xFF 的字符按 UTF-8 转 {@code %XX}，空格 → {@code %20}，其余字符原样保留。
     *
     * @param str 原串 raw string
     */
    public static String urlEncode(String str) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (Character.isSpaceChar(c)) {
                sb.append("%20");
            } else if (c >= 0 && c <= 255) {
                sb.append(c);
            } else {
                byte[] b;
                try {
                    b = Character.toString(c).getBytes("utf-8");
                } catch (Exception ex) {
                    System.out.println(ex);
                    b = new byte[0];
                }
                for (int j = 0; j < b.length; j++) {
                    int k = b[j];
                    if (k < 0)
                        k += 256;
                    sb.append("%" + Integer.toHexString(k).toUpperCase());
                }
            }
        }
        return sb.toString();
    }

    /**
     * 隐藏键盘 / Hide soft keyboard.
     *
     * @param activity 当前 activity caller activity
     * @param view     任意可聚焦视图 any focused view to anchor against
     */
    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 数据未就绪 Toast 防守 / Data-null guard w/ toast.
     * <p>持有 data 对象的调用方先 check。若 null 则 Toast 提示 → 调用方 early-return。
     *
     * @param data 待检查的数据 data object to validate
     * @return 数据 null 返回 false / false when data is null
     */
    public static boolean checkDataLoaded(Object data) {
        if (data == null) {
            Toast.makeText(BaseApplication.getContext(), "数据加载中，请稍后", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
    // html转text
    public static String convertText(String html) {
        Node document = Parser.builder().build().parse(html);
        TextContentRenderer formatter = TextContentRenderer.builder().stripNewlines(true).build()  ;
        return formatter.render(document);
    }

    // ========== 图片选择 / Image Picker ==========

    /**
     * 挑图结果回调 / Picker result callback.
     * <p>由 {@link #pickImage} 触发。
     */
    public interface ImagePickCallback {
        void onPicked(int requestCode);
    }

    /**
     * 统一选图入口 / Unified image-picker entry.
     * <p>Android 13+ 用 READ_MEDIA_IMAGES，老版本走 READ_EXTERNAL_STORAGE。
     * 权限已给时立即回调 requestCode=1；否则先弹说明再引导授权。
     *
     * @param activity 当前 activity caller activity
     * @param callback 选图结果回调 picker result callback
     */
    public static void pickImage(Activity activity, ImagePickCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionsWithRationale(activity, "相册选图需要用到内存权限",
                new PerHelper.PermissionCallback() {
                    @Override public void onGranted()  { callback.onPicked(1); }
                    @Override public void onDenied()   { ToastUtils.showAppToast("缺少相册权限，无法获取图片"); }
                }, "android.permission.READ_MEDIA_IMAGES");
        } else {
            boolean granted = checkPermissions(activity, "上传图片需要用到内存权限",
                "android.permission.READ_EXTERNAL_STORAGE");
            if (granted) callback.onPicked(1);
        }
    }
}
