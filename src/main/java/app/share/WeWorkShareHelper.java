/*
 * Sends images, mini-program cards and links to the enterprise messaging app through IWWAPI, which
 * the constructor creates from the activity and registers under authSchema. Every share method
 * checks that the app is installed and shows a toast if it is not; shareLink first rejects an
 * empty URL. Each message is filled with the package name, the app name and the corp and agent ids
 * before it is sent. Mini-program and link shares attach a response handler, and it calls
 * ShareCallback only for a WWAuthMessage.Resp whose errCode is 0.
 */
package app.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.mobile.auth.R;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.IWWAPIEventHandler;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWAuthMessage;
import com.tencent.wework.api.model.WWMediaImage;
import com.tencent.wework.api.model.WWMediaLink;
import com.tencent.wework.api.model.WWMediaMiniProgram;
import com.tencent.wework.api.model.WWSimpleRespMessage;

import app.util.LogUtil;
import app.util.ToastUtils;

import java.io.ByteArrayOutputStream;

/**
 * 企业微信分享
 */
public class WeWorkShareHelper {
    public final int FLAG_NONE = 0;
    public final int FLAG_ONE = 1;
    public final int FLAG_TWO = 2;

    /**
     * These ids are copied into every outgoing message, and authSchema is also the key passed to
     * registerApp.
     */
    public final String appId = "YOUR_CORP_ID";
    public final String agentId = "YOUR_AGENT_ID";
    public final String authSchema = "YOUR_AUTH_SCHEMA";
    public final String miniProgramId = "YOUR_MINI_PROGRAM_ID";

    /**
     * FLAG_ZERO serves three purposes: the mini-program type, the array index of the path part,
     * and the success error code. FLAG_ALT is the index of the query part.
     */
    public final int FLAG_ZERO = 0;
    public String miniProgramPath = "pages/index/index?id=";
    public final int FLAG_ALT = 1;

    public Activity activity;
    public IWWAPI api;//企业微信API


    public WeWorkShareHelper(Activity activity) {
        this.activity = activity;

        api = WWAPIFactory.createWWAPI(activity);
        // The same schema is set on mini-program messages as mp.schema.
        api.registerApp(authSchema);
    }

    public final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int what = msg.what;

            return false;
        }
    });


    public void shareImage(String filePath) {
        boolean wxAppInstalled = api.isWWAppInstalled() && api.isWWAppInstalled();
        if (wxAppInstalled) {
            LogUtil.logInfo("开始企业分享");
            WWMediaImage image = new WWMediaImage();
            // The file name is fixed, and only the path comes from the caller.
            image.fileName = "test";
            image.filePath = filePath;
            image.appPkg = activity.getPackageName();
            image.appName = activity.getString(R.string.app_name);
            image.appId = appId;
            image.agentId = agentId;
            // The message is sent without a response handler, so image shares never report a
            // result.
            api.sendMessage(image);
        } else {
            ToastUtils.showCenterToast(activity, "不支持企业微信分享");
        }
    }

    /**
     * 分享小程序
     *
     * @param userId      拼接为小程序的username
     * @param agentId     应用的agentId
     * @param pagePath    打开的页面路径
     * @param title       显示的名称
     * @param description 显示的描述
     * @param bitmap      显示的图片
     * @param callback    分享成功回调
     */
    public void shareMiniProgram(String userId, String agentId, String pagePath, String title, String description, Bitmap bitmap, ShareCallback callback) {
        LogUtil.logInfo("分享小程序" + userId + ":" + agentId + ":" + pagePath);
        boolean wxAppInstalled = api.isWWAppInstalled() && api.isWWAppInstalled();
        if (wxAppInstalled) {
            WWMediaMiniProgram mp = new WWMediaMiniProgram();
            mp.appPkg = activity.getPackageName();
            mp.appName = activity.getString(R.string.app_name);
            mp.appId = appId;
            // The agentId parameter shadows the field, so this message carries the caller's agent
            // id and not the one used by the other shares.
            mp.agentId = agentId;
            mp.schema = authSchema;
            mp.miniProgramType = FLAG_ZERO;
            mp.webpageUrl = "http://www.qq.com?debug=1";
            // The mini-program username is the caller's userId with "@app" appended.
            mp.username = userId + "@app";
            mp.description = description;

            // pagePath must not be null. A path without ".html" gets the suffix inserted before
            // its query. For example, "pages/index/index?id=5" splits into ["pages/index/index",
            // "id=5"] and becomes "pages/index/index.html?id=5", while "a/b" becomes "a/b.html".
            if (pagePath.contains(".html")) {
                mp.path = pagePath;
            } else {
                // The "?" is escaped because String.split takes a regex. With two "?" marks, as in
                // "a?b?c", only "a.html?b" is kept.
                String[] split = pagePath.split("\\?");
                mp.path = split[FLAG_ZERO] + ".html";
                if (split.length > FLAG_ALT) {
                    mp.path = mp.path + "?" + split[FLAG_ALT];
                }
            }
            Bitmap imageData = bitmap;
            // recycle is false, so the caller's bitmap stays usable. The bitmap must be non-null,
            // because compressBitmap calls compress on it.
            mp.hdImageData = compressBitmap(imageData, false);
            mp.title = title;
            api.sendMessage(mp, new IWWAPIEventHandler() {

                @Override
                public void handleResp(BaseMessage baseMessage) {
                    // 执行成功回调
                    LogUtil.logInfo("企业微信分享小程序" + baseMessage.toString());
                    // Only an auth response with errCode 0 reaches the callback. Other codes are
                    // only logged.
                    if (baseMessage instanceof WWAuthMessage.Resp) {
                        WWAuthMessage.Resp resp = (WWAuthMessage.Resp) baseMessage;
                        LogUtil.logInfo("企业微信分享小程序" + resp.errCode);
                        switch (resp.errCode) {
                            case FLAG_ZERO:
                                if (callback != null) {
                                    callback.onResult(resp.errCode);
                                }
                                break;
                        }
                    }
                    // Plain responses are logged and never passed to the callback.
                    if (baseMessage instanceof WWSimpleRespMessage) {
                        WWSimpleRespMessage resp = (WWSimpleRespMessage) baseMessage;
                        LogUtil.logInfo("企业微信分享小程序AA" + resp.errCode + "," + resp.errMsg);
                    }
                }
            });
        } else {
            ToastUtils.showAppToast("不支持企业微信分享");
        }
    }

    /**
     * 分享链接到企业微信
     */
    public void shareLink(String titleStr, String descStr, String url, String imgUrl, ShareCallback callback) {
        // An empty URL returns before the install check, so this toast takes priority over the
        // "not supported" toast.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showAppToast("该页面暂不支持分享");
            return;
        }

        boolean wxAppInstalled = api.isWWAppInstalled() && api.isWWAppInstalled();
        if (wxAppInstalled) {
            LogUtil.logInfo("开始企业分享");

            WWMediaLink link = new WWMediaLink();
            // With no image URL, a fixed default thumbnail address is used.
            if (TextUtils.isEmpty(imgUrl)) {
                link.thumbUrl = "https://img.share.example/share_pic.png";
            } else {
                link.thumbUrl = imgUrl;
            }
            link.webpageUrl = url;
            link.title = titleStr;
            link.description = descStr;
            link.appPkg = activity.getPackageName();
            link.appName = activity.getString(R.string.app_name);
            link.appId = appId;
            link.agentId = agentId;

            api.sendMessage(link, new IWWAPIEventHandler() {
                @Override
                public void handleResp(BaseMessage baseMessage) {
                    // 执行成功回调
                    LogUtil.logInfo("企业微信分享图片");
                    if (baseMessage instanceof WWAuthMessage.Resp) {
                        WWAuthMessage.Resp resp = (WWAuthMessage.Resp) baseMessage;
                        LogUtil.logInfo("企业微信分享：" + resp.errCode);
                        // Code 1 shows a cancel toast and code 2 shows a failure toast. Code 0
                        // passes resp.code to onAuthCode before the callback. Any other code does
                        // nothing.
                        switch (resp.errCode) {
                            case 1:
                                ToastUtils.showCenterToast(getActivity(WeWorkShareHelper.this), "取消");
                                break;
                            case 2:
                                ToastUtils.showCenterToast(getActivity(WeWorkShareHelper.this), "失败");
                                break;
                            case FLAG_ZERO:
                                onAuthCode(resp.code);
                                if (callback != null) {
                                    callback.onResult(resp.errCode);
                                }
                                break;
                        }
                    }
                }
            });
        } else {
            ToastUtils.showCenterToast(activity, "不支持企业微信分享");
        }
    }

    public final void onAuthCode(String code) {
    }

    /*------------------------------------工具类------------------------------------*/

    /**
     * 压缩bitmap
     */
    public static byte[] compressBitmap(Bitmap bitmap, boolean recycleBitmap) {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        // The bitmap is encoded as a JPEG at full quality. When recycleBitmap is true, it is
        // recycled only after compress has written every byte.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bo);
        if (recycleBitmap) {
            bitmap.recycle();
        }
        byte[] bitmapBytes = bo.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect, so the returned array is unaffected.
            bo.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmapBytes;
    }

    public static Activity getActivity(WeWorkShareHelper weWorkShareHelper) {
        return weWorkShareHelper.activity;
    }

    /**
     * Forwards the code to the helper's onAuthCode.
     */
    public static void saveAuthCode(WeWorkShareHelper weWorkShareHelper, String authCode) {
        weWorkShareHelper.onAuthCode(authCode);
    }


    /**
     * In the code shown, onResult is called only from the error-code-0 branches, so it always
     * receives 0.
     */
    public interface ShareCallback {
        void onResult(int errCode);
    }
}
