/*
 * Requests video details and play credentials from the app's API and turns each reply into one
 * VodCallback call. onSuccess gets the parsed bean when both the HTTP status and the body code are
 * 200; everything else goes to onFailure with 0 or 2. A body code of 400 opens the verification
 * screen instead of showing a message. requestVidAuth also keeps the last requested vid in
 * currentVid and skips repeat requests for it.
 */
package app.download;

import android.app.Activity;
import android.text.TextUtils;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.AliVodGsonBean;

import app.api.ApiService;
import app.api.ServiceApi;
import app.share.LiveVideoNavigator;
import app.util.LogUtil;
import app.util.ToastUtils;

public class VodRequester {
    public interface VodCallback {
        void onSuccess(AliVodGsonBean response);
        void onFailure(int ec); // 0：网络错误或已跳转认证页面，2：服务端返回其他错误
    }

    public static String currentVid = "";

    public static void requestVod(String vid, int type, Activity activity, VodCallback callback) {
        LogUtil.logInfo("请求vid:" + vid + ":" + type);
        ServiceApi.getInstance().getVodVideo(vid, type, (body, statusCode) -> {
            int ec=0; // ec：1 成功，2 服务端返回其他错误，0 其他情况
                if (statusCode == 200) {
                // The body is parsed only on status 200, and its code is compared as text against
                // "200" and "400".
                AliVodGsonBean gsondata = BaseApplication.getGson().fromJson(body, AliVodGsonBean.class);
                if(gsondata.getCode().equals("200")){
                    if (callback != null) {
                        callback.onSuccess(gsondata);
                    }
                    ec=1;

                }else if(gsondata.getCode().equals("400")){
                    ec=0;
                    if (activity != null) {
                        LiveVideoNavigator.openVerify(activity);
                    }
                }else{

                    ToastUtils.showAppToast(gsondata.getMessage()+"");
                    ec=2;
                }
            } else {
                ec=0;
                ToastUtils.showAppToast("Vod网络错误：" + statusCode);

            }
            if (ec!=1&&callback != null) {
                callback.onFailure(ec);
            }
        });
    }

    public static void requestVodByVid(String vid, Activity activity, VodCallback callback) {
        // Vids containing "VD" are requested with type 0 and all others with type 1; vid must not
        // be null, since contains is called on it.
        if (!vid.contains("VD")) {
            requestVod(vid, 1, activity, callback);
        } else {
            requestVod(vid, 0, activity, callback);
        }
    }

    /**
     * An empty vid fails with 0. currentVid is set before the reply and cleared when it fails (no
     * player holds the vid then, e.g. after the device check). A non-200 status reports 0 without a toast.
     */
    public static void requestVidAuth(String vid, Activity activity, VodCallback callback) {
        if (TextUtils.isEmpty(vid)) {
            if (callback != null) {
                callback.onFailure(0);
            }
            return;
        }
        // A vid equal to currentVid gets onSuccess(null) with no request, so callers must accept a
        // null response.
        if (currentVid.equals(vid)) {
            if (callback != null) {
                callback.onSuccess(null);
            }
            return;
        }
        currentVid=vid;
        LogUtil.logInfo("请求vid:" + vid);
        // 请求api获取ID 和 AUTH
        ApiService.getInstance().getExamVideoItem(vid,(body, statusCode) -> {
            int ec=0;
            if (statusCode == 200) {
                AliVodGsonBean gsondata = BaseApplication.getGson().fromJson(body, AliVodGsonBean.class);
                 if(gsondata.getCode().equals("200")){
                     if (callback != null) {
                         callback.onSuccess(gsondata);
                     }
                     ec=1;

                 }else if(!gsondata.getCode().equals("400")){

                         ToastUtils.showAppToast(gsondata.getMessage()+"");

                     ec=2;
                 }else{

                     if (activity != null) {
                         LiveVideoNavigator.openVerify(activity);
                     }
                 }

            }
            // Clearing currentVid on any failure lets the same vid be requested again.
            if (ec!=1) currentVid="";
            if (ec!=1&&callback != null) {
                callback.onFailure(ec);
            }
        });

    }

    /**
     * Lets callers set or clear currentVid; clearing it makes the next requestVidAuth for the same
     * vid send a real request.
     */
    public static void setCurrentVid(String vid) {
        currentVid = vid;
    }
}
