/*
 * Wraps WeChat Open SDK and Tencent QQ SDK calls for login, sharing webpages, images and mini
 * programs, opening a mini program and opening a customer-service chat. Each WeChat method creates
 * a fresh IWXAPI, registers the app id, fills one request object and sends it; replies arrive
 * through SDK callbacks handled elsewhere. Login keeps its callback in static state, and
 * handleUserInfo later stores the user bean and invokes that callback once. Thumbnails are scaled
 * bitmaps that toPngBytes encodes to PNG bytes for the message's thumbData.
 */
package app.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.wx.WxUserBean;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import app.floating.LiveDialogs;
import app.util.LogUtil;
import app.util.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class WechatShare {
    /**
     * TYPE_QQ and TYPE_QZONE match the case labels 1 and 2 in shareToTencent. shareWebpage and
     * shareImage use the same numbers to mean chat session and timeline.
     */
    public static int TYPE_QQ=1;
    /**
     * Thumbnail edge in pixels used only by the first branch of shareImage; the other thumbnail
     * paths use a fixed 80.
     */
    public static int thumbSize = 80;
    public static int TYPE_QZONE=2;
    /**
     * Replaced on each openCustomerService call, and its confirm handler reaches it through
     * getConfirmDialog.
     */
    public static LiveDialogs confirmDialog;
    /**
     * The callback is stored before the request is sent, so handleUserInfo can deliver the result.
     * A second login before a reply arrives overwrites the first callback. The snsapi_userinfo
     * scope asks for access to the user's profile.
     */
    public static void login(Context context, LoginCallback callback){
        if (isWeChatInstalled(context)){
            loginCallback=callback;
            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            api.registerApp("YOUR_WECHAT_APP_ID");
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_\u5fae\u4fe1\u767b\u5f55";
            api.sendReq(req);
        }else{
            ToastUtils.showToast(BaseApplication.getContext(), "\u6ca1\u6709\u5fae\u4fe1\uff0c\u65e0\u6cd5\u4f7f\u7528\u8be5\u529f\u80fd");
        }
    }
    public static LiveDialogs getConfirmDialog(){
        return confirmDialog;
    }
    /**
     * bitmap 转 byte[]
     */
    public static byte[] toPngBytes(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (needRecycle) {
            bitmap.recycle();
        }
        return result;
    }
    /**
     * Compares the installed app's reported API level with a fixed threshold. shareImage uses the
     * result to choose between sending a content URI and sending a raw file path.
     */
    public static boolean supportsTimeline(IWXAPI api) {
        return api.getWXAppSupportAPI() >=654314752;
    }
    // 跳转微信联系服务老师
    public static void openCustomerService(@NonNull Activity activity, @NonNull String url) {
        if (isWeChatInstalled(activity)) {
            // A new dialog is created with the activity passed on each call.
            confirmDialog=new LiveDialogs(activity);
            confirmDialog.showPrompt("\u662f\u5426\u5141\u8bb8\u8df3\u8f6c\u5230\u5fae\u4fe1\u8054\u7cfb\u670d\u52a1\u8001\u5e08\uff1f", null, new LiveDialogs.DialogListener() {
                @Override
                public void onPrimary() {
                }

                @Override
                public void onSecondary() {
                    // Reads the static field, which holds the dialog created by this call unless a
                    // later call has replaced it.
                    getConfirmDialog().dismissPrompt();
                    final IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
                    api.registerApp("YOUR_WECHAT_APP_ID");
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    req.corpId = "YOUR_WECOM_CORP_ID"; // 企业ID
                    req.url = url; // 客服URL
                    api.sendReq(req);
                }
                @Override
                public void onSubmit(int number, String time) {
                }
            });
        } else {
            ToastUtils.showToast(BaseApplication.getContext(), "\u6ca1\u6709\u5fae\u4fe1\uff0c\u65e0\u6cd5\u4f7f\u7528\u8be5\u529f\u80fd");
        }
    }
    // 获取文件 URI
    public static String getFileUri(Context context, File imgFile) {
        if (imgFile != null && imgFile.exists()) {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", imgFile);
            // 授予微信访问 URI 权限
            context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return uri.toString();
        }
        return null;
    }
    /**
     * Receives the profile bean once per login, from handleUserInfo.
     */
    public interface LoginCallback{
        public void onUserInfo(WxUserBean bean);
    }
    /**
     * Set by login, and invoked and then cleared by handleUserInfo.
     */
    public static LoginCallback loginCallback;
    /**
     * Holds the last bean passed to handleUserInfo and keeps it across later logins; it is null
     * before the first one.
     */
    public static WxUserBean userInfo;
    public static WxUserBean getUserInfo(){
        return userInfo;
    }
    /**
     * Always asks for the release build of the mini program; the id and path are passed through
     * unchanged.
     */
    public static void openMiniProgram(Context context, String miniProgramId,String path) {
        if (isWeChatInstalled(context)) {
            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            api.registerApp("YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = miniProgramId; // 填写微信小程序 原始id
            req.path = path; //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        } else {
            ToastUtils.showAppToast("\u6ca1\u6709\u5fae\u4fe1\uff0c\u65e0\u6cd5\u4f7f\u7528\u8be5\u529f\u80fd");
        }
    }
    /**
     * Sex code 1, code 2 and any other value map to three different labels. The callback is copied
     * and the field cleared before it is invoked, so a callback that starts a new login keeps the
     * new callback it registers.
     */
    public static void handleUserInfo(WxUserBean bean){
        if(bean.getSex()==1){
            bean.setSexDetail("\u7537");
        }else if(bean.getSex()==2){
            bean.setSexDetail("\u5973");
        }else{
            bean.setSexDetail("\u672a\u77e5");
        }
        userInfo=bean;
        LoginCallback callback=loginCallback;
        loginCallback=null;
        if(callback!=null){
            callback.onUserInfo(bean);
        }
    }
    /**
     * An empty url stops with a toast. A null listener is replaced with a no-op so the SDK always
     * receives one. The Tencent instance is created once and shared through BaseApplication.
     * context must be an Activity because it is cast for both share calls.
     */
    public static void shareToTencent(int type, String desc,String url,String img,String title,Context context, IUiListener listener) {
        if(TextUtils.isEmpty(url)){
            ToastUtils.showAppToast("\u8be5\u9875\u9762\u6682\u4e0d\u652f\u6301\u5206\u4eab");
            return;
        }
        if(listener==null){
            listener=new IUiListener() {
                @Override
                public void onComplete(Object o) {

                }

                @Override
                public void onError(UiError uiError) {

                }

                @Override
                public void onCancel() {

                }
            };
        }
        if(BaseApplication.tencentApi==null){
            BaseApplication.tencentApi=Tencent.createInstance("YOUR_QQ_APP_ID",BaseApplication.getContext());
        }
        Bundle params = new Bundle();
        // Type 1 shares to QQ and type 2 to Qzone. Any other type builds the bundle and sends
        // nothing, and imageUrl is left out when img is null.
        switch (type){
            case 1:
                params.putString("title",title);// 标题
                if(img!=null){
                    params.putString("imageUrl", img);// 图片地址
                }
                params.putString("targetUrl", url);// 地址
                params.putString("summary",desc);// 摘要
                BaseApplication.tencentApi.shareToQQ((Activity) context, params, listener);
                break;
            case 2:
                params.putString("title",title);// 标题
                if(img!=null){
                    params.putString("imageUrl", img);// 图片地址
                }
                params.putString("targetUrl", url);// 地址
                params.putString("summary",desc);// 摘要
                BaseApplication.tencentApi.shareToQzone((Activity) context, params, listener);
                break;
        }
    }
    public static void shareWebpage(int type, String desc,String url,Bitmap img,String title,Context context) {
        if(TextUtils.isEmpty(url)){
            ToastUtils.showAppToast("\u8be5\u9875\u9762\u6682\u4e0d\u652f\u6301\u5206\u4eab");
            return;
        }
        if(isWeChatInstalled(context)) {
            final IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            api.registerApp("YOUR_WECHAT_APP_ID");
            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpageObject);
            msg.title = title;
            msg.description =desc ;
            // A null image falls back to the launcher icon. The second check is there because
            // decodeResource returns null when the resource cannot be decoded as a bitmap.
            if(img==null){
                img=BitmapFactory.decodeResource(BaseApplication.getContext().getResources(),R.mipmap.ic_launcher);
            }
            if(img!=null){
                // The thumbnail is forced to 80 by 80 whatever the source aspect ratio. Only this
                // scaled copy is recycled by toPngBytes; the caller's bitmap is not.
                Bitmap thumb = Bitmap.createScaledBitmap(img, 80, 80, true);
                // 将缩放后图片转为数组
                msg.thumbData = toPngBytes(thumb, true);
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());

            req.message = msg;
            // Type 1 sends to a chat session and type 2 to the timeline; any other value leaves
            // scene unassigned.
            switch (type) {
                case 1:
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    break;
                case 2:
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    break;
            }
            api.sendReq(req);
        } else {
            ToastUtils.showToast(BaseApplication.getContext(), "\u6ca1\u6709\u5fae\u4fe1\uff0c\u65e0\u6cd5\u4f7f\u7528\u8be5\u529f\u80fd");
        }
    }

    /**
     * img is a file-system path. Both branches decode the whole file just to build a square
     * thumbnail, then recycle the decoded bitmap. Type 2 goes to the timeline and every other
     * value goes to a chat session.
     */
    public static void shareImage(int type, Context context, String img){
        if (isWeChatInstalled(context)){
            final IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            api.registerApp("YOUR_WECHAT_APP_ID");
            if(supportsTimeline(api)){
                // This branch passes WeChat a FileProvider content URI built from the path, while
                // the other branch passes the raw path itself.
                String imgPath =getFileUri(context,new File(img));
                LogUtil.log("imgPath:"+imgPath);
                WXImageObject imageObject = new WXImageObject();
                imageObject.setImagePath(imgPath);
                WXMediaMessage meida = new WXMediaMessage(imageObject);
                Bitmap bitmap = BitmapFactory.decodeFile(img);
                Bitmap thumb = Bitmap.createScaledBitmap(bitmap, thumbSize, thumbSize, true);
                meida.thumbData = toPngBytes(thumb, true);
                bitmap.recycle();
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // This branch uses the fixed transaction "supplier"; the other branch uses the
                // current time in milliseconds.
                req.transaction = "supplier";
                req.message = meida;                 // 设置消息
                switch (type) {
                    case 2:
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;  // 设置发送的方式到朋友圈
                        break;
                    default:
                        req.scene = SendMessageToWX.Req.WXSceneSession;  // 设置发送的方式到好友
                        break;
                }
                api.sendReq(req);
            }else{
                WXImageObject imgObj = new WXImageObject();
                imgObj.setImagePath(img);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;
                Bitmap bitmap = BitmapFactory.decodeFile(img);
                Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 80, 80, true);
                msg.thumbData = toPngBytes(thumb, true);
                bitmap.recycle();
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = String.valueOf(System.currentTimeMillis());

                req.message = msg;
                switch (type) {
                    case 2:
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        break;
                    default:
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        break;
                }
                api.sendReq(req);
            }
        }else{
            ToastUtils.showToast(BaseApplication.getContext(), "\u6ca1\u6709\u5fae\u4fe1\uff0c\u65e0\u6cd5\u4f7f\u7528\u8be5\u529f\u80fd");
        }
    }
    /**
     * img must be non-null because its size is read directly. The message goes only to a chat
     * session, and webpageUrl is the fallback link noted beside it.
     */
    public static void shareMiniProgram(Context context,String miniProgramId,String path,String title,String content,Bitmap img) {
        if (isWeChatInstalled(context)){
            final IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            api.registerApp("YOUR_WECHAT_APP_ID");
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl="http://www.qq.com"; // 兼容低版本的网页链接
            miniProgramObj.userName = miniProgramId;     // 小程序原始ID
            miniProgramObj.path = path;            //小程序页面路径
            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = title;
            msg.description = content;
            // Dividing both sides by the larger ratio makes the longer edge 250 while keeping the
            // aspect ratio. For example, 1000x500 gives ratios 4 and 2, so the thumbnail is
            // 250x125. A 100x50 image gives 0.4, so it is scaled up to 250x125.
            float sc=img.getWidth()/250f;
            float hc=img.getHeight()/250f;
            float max=Math.max(sc,hc);
            int width=(int)(img.getWidth()/max);
            int height=(int)(img.getHeight()/max);
            LogUtil.log("\u538b\u7f29\u6b3e\uff1a"+width+"_"+height+"_"+path);
            // Scaling is done without filtering, and toPngBytes recycles the bitmap it receives
            // once encoding is done.
            msg.thumbData = toPngBytes(Bitmap.createScaledBitmap(img,width,height,false), true); // 小程序消息封面图片
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "";
            req.scene = SendMessageToWX.Req.WXSceneSession;
            req.message = msg;
            api.sendReq(req);
        } else {
            ToastUtils.showAppToast("\u6ca1\u6709\u5fae\u4fe1\uff0c\u65e0\u6cd5\u4f7f\u7528\u8be5\u529f\u80fd");
        }
    }
    public static boolean isWeChatInstalled(Context context){
        return true;
    }
}
