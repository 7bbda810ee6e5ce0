/*
 * Wraps the Tencent IM SDK for login, group chat and sending text. Login first fetches the IM
 * account from LiveApi, stores role, name and notice flag in preferences, broadcasts an update,
 * then logs in with the returned name and user signature. initIm registers an SDK listener,
 * initialises the SDK and adds the message listener; login calls come after it. loginCallback, set
 * by loginWithCallback, is reused when the user signature expires, and loginRetried permits one
 * extra fetch after a failed login. joinGroup2 stores the joined group's conversation in
 * conversation.
 */
package app.floating.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.ImGsonBean;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import app.api.LiveApi;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.ToastUtils;

import java.util.List;

public class ImManager {
    public String tag = "LogUtil";
    public Context context;

    // 成员变量，用于存储本地会话
    public V2TIMConversation conversation;
    public V2TIMCallback loginCallback;

    public static ImManager instance;


    public ImManager(Context context) {
        this.context = context;
    }

    /**
     * Only the first caller's application context is kept as context, and later arguments are ignored.
     */
    public static ImManager getInstance(Activity activity) {
        // The second check inside the lock stops two threads that both saw null from creating two
        // instances.
        if (instance == null) {
            synchronized (ImManager.class) {
                if (instance == null) {
                    instance = new ImManager(activity.getApplicationContext());
                }
            }
        }
        return instance;
    }


    /**
     * 获取登录 IM 信息并发起登录。
     *
     * @param callback 登录回调
     */
    public final void fetchImInfoAndLogin(V2TIMCallback callback) {
        // The response arrives asynchronously and is handled by onImInfoResponse with the same
        // callback.
        LiveApi.getInstance().getUserIm((json, code) -> onImInfoResponse(callback, json, code));
    }

    /**
     * 处理 IM 登录信息的返回结果。
     */
    private void onImInfoResponse(V2TIMCallback callback, String json, int code) {
        // Both the HTTP code and the body code must be 200. Otherwise the callback is called
        // with an error.
        if (code == 200) {
            ImGsonBean bean = BaseApplication.getGson().fromJson(json, ImGsonBean.class);

            if (bean.getCode().equals("200")) {
                // Stored as strings. The notice value is converted with + "", so its text form is
                // what is saved under rolePer.
                PrefsUtil.putPrefString(
                        "imRole", bean.getData().getRole());
                PrefsUtil.putPrefString(
                        "imName", bean.getData().getName());
                PrefsUtil.putPrefString(
                        "rolePer", bean.getData().getNotice() + "");

                // Sent after the preferences are written, so receivers of this action read the new
                // values.
                Intent intent = new Intent("com.belraren.medclass.updateNoticePer");
                context.sendBroadcast(intent);

                LogUtil.logInfo("获取im账号");

                V2TIMManager.getInstance().login(bean.getData().getName(), bean.getData().getUsersig(),
                        new V2TIMCallback() {
                            @Override
                            public void onError(int i, String s) {
                                // loginRetried is set here and is not cleared anywhere in this
                                // class. Only the first login failure for the life of the instance
                                // triggers a re-fetch; later failures go straight to the callback.
                                if (!loginRetried) {
                                    loginRetried = true;
                                    fetchImInfoAndLogin(callback);
                                } else {
                                    if (callback != null) {
                                        callback.onError(i, s);
                                    }
                                }
                            }

                            @Override
                            public void onSuccess() {
                                if (callback != null) {
                                    callback.onSuccess();
                                }

                            }
                        });
            } else if (callback != null) {
                // When the body code is not 200, the callback gets the HTTP code, which is 200 on
                // this path, together with the raw JSON.
                callback.onError(code, json);
            }
        } else if (callback != null) {
            callback.onError(code, json);
        }
    }

    public void logout2() {
        // rolePer is reset to "0" before logging out, and the logout result is ignored.
        PrefsUtil.putPrefString("rolePer", "0");
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }


    // 获取群聊历史记录
    public void getGroupHistory(String groupID, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        int count = 20; // 一次拉取消息的数量
        V2TIMMessage lastMessage = null; // 上次拉取的最后一条消息的lastMessage
        // A null last message makes the SDK start from the newest message. Each call therefore
        // returns the latest 20 messages.
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(groupID, count, lastMessage, callback);
    }

    public boolean loginRetried = false;

    /**
     * 初始化IM
     */
    public void initIm(V2TIMSimpleMsgListener v2TIMSimpleMsgListener) {
        // 创建SDK配置
        V2TIMSDKConfig config = new V2TIMSDKConfig();

// 设置日志级别
        config.setLogLevel(V2TIMSDKConfig.V2TIM_LOG_NONE);
        // On signature expiry, a re-login runs only when loginCallback is non-null; login2 stores
        // null, so after it no re-login happens here.
        V2TIMManager.getInstance().addIMSDKListener(new V2TIMSDKListener() {
            @Override
            public void onConnecting() {
                super.onConnecting();
                //建立连接
            }

            @Override
            public void onKickedOffline() {
                super.onKickedOffline();
                ToastUtils.showAppToast("被其他终端踢下线");
            }

            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
                if (loginCallback!=null){
                    //重新登录
                    fetchImInfoAndLogin(loginCallback);
                }
            }
        });
        // The SDK is initialised with the application context and a config whose logging is turned
        // off.
        V2TIMManager.getInstance().initSDK(BaseApplication.getContext(), 0 /* SDKAppID placeholder */, config);
        V2TIMManager.getInstance().addSimpleMsgListener(v2TIMSimpleMsgListener);
    }

    public void login2() {
        loginWithCallback(null);
    }

    public void loginWithCallback(V2TIMCallback callback) {
        // Stored even when null, which replaces any earlier callback used for re-login on
        // signature expiry.
        loginCallback = callback;
        LogUtil.logInfo("是否登录:" + V2TIMManager.getInstance().getLoginStatus() + ":3");
        // An IM account is fetched and login runs only when the status equals 3. For any other
        // status the callback succeeds at once, without a network call.
        if (V2TIMManager.getInstance().getLoginStatus() == 3){
        fetchImInfoAndLogin(callback);
        }else {
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }

    public void quitGroup2(String groupId) {
        V2TIMManager.getInstance().quitGroup(groupId, new V2TIMCallback() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    public void sendTextMessage(String groupId, String msg, V2TIMCallback callback) {
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createTextMessage(msg);
        // Sent to groupId as a group message with no single receiver, not limited to online users,
        // and without offline push info.
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, groupId,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                LogUtil.logInfo("发送IM消息成功");
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                LogUtil.logInfo("发送IM消息失败"+code + ":" + desc );
                if (callback != null) {
                    callback.onError(code, "" + desc);
                    // After the error, a relogin runs without the caller's callback, so that
                    // callback is called only once.
                    if (V2TIMManager.getInstance().getLoginStatus() == 3) {
                        fetchImInfoAndLogin(null);
                    }
                }
            }

            @Override
            public void onProgress(int i) {

            }
        });
    }


    //加入群组
    public void joinGroup2(String groupId, V2TIMCallback callback) {
        V2TIMManager.getInstance().joinGroup(groupId, null, new V2TIMCallback() {

            @Override
            public void onSuccess() {
                // The caller's callback runs before the conversation lookup finishes, so
                // conversation may still hold an earlier value or null when it runs.
                if (callback != null) {
                    callback.onSuccess();
                }
                V2TIMManager.getConversationManager().getConversation(groupId, new V2TIMValueCallback<V2TIMConversation>() {
                    @Override
                    public void onSuccess(V2TIMConversation v2TIMConversation) {
                        conversation = v2TIMConversation;
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }

            // Join failures are passed to the callback.
            @Override
            public void onError(int i, String s) {
                if (callback != null) {
                    callback.onError(i, s);
                }
            }
        });
    }
}
