/*
 * Connects a live-stream chat room to the Tencent IM SDK, a backend HTTP endpoint and an on-screen
 * danmaku (scrolling comment) overlay. joinRoom registers text-message listeners and logs in; on
 * login success imCallback joins the group, announces the arrival and loads group history.
 * Outgoing text is drawn locally as danmaku and posted to LiveApi. A response whose body code is
 * "200" is then enriched with the user's active seal ids and broadcast to the group through
 * sendCustomMessage, which logs in again before every send. Incoming text is parsed as a JSON
 * DataBean and handed to ChatListener. Call setDanmakuView before showing danmaku, and joinRoom
 * before sending anything.
 */
package app.live.gift;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.MyUserSealGson;
import com.belraren.bean.gsonbean.SendMsgGsonBean;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import app.floating.im.ImErrorCodes;
import app.floating.im.ImManager;
import app.api.LiveApi;
import app.util.LogUtil;
import app.util.PrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

public class LiveChatRoom {
    public Activity activity;
    public ChatListener listener;
    public MyUserSealGson sealData;
    public DanmakuView danmakuView;
    /**
     * groupId and liveId are filled by joinRoom; liveId must be a numeric string because
     * sendSystemMessage runs Integer.parseInt on it and would throw NumberFormatException
     * otherwise.
     */
    public String groupId, userName, liveId;
    /**
     * userRole stays null until a send method or a successful login reads it from prefs;
     * sendSystemMessage calls equals on it, so one of those must run first.
     */
    public String userRole;
    public DanmakuContext danmakuContext;
    /**
     * Built once on the first login failure and reused afterwards, so its message text keeps the
     * first failure's reason.
     */
    public AlertDialog errorDialog;
    public ImManager imManager;


    /**
     * Blank or whitespace-only input is ignored. The text is drawn immediately as a bordered
     * danmaku and posted to the backend; the group broadcast happens later in handleSendResponse,
     * and only if the backend accepts the message.
     */
    public void sendTextWithLocalDanmaku(CharSequence msg) {//弹出默认弹幕
        if (!TextUtils.isEmpty(msg) && !msg.toString().trim().equals("")) {
            userRole = PrefsUtil.getPrefString("imRole");
            userName = PrefsUtil.getPrefString("name");
            SendMsgGsonBean.DataBean dataBean = new SendMsgGsonBean.DataBean();
            dataBean.setMsg(msg.toString());
            dataBean.setName(userName);
            dataBean.setRole(userRole);
            dataBean.setType("消息");
            showDanmakuText("" + msg, true);
            postChatMessage(msg.toString());
        }
    }


    /**
     * Same flow as sendTextWithLocalDanmaku, but draws through showDanmakuBean; the bean has no
     * sender set, so the danmaku's userHash comes from an empty sender field.
     */
    public void sendTextWithBeanDanmaku(CharSequence msg) {
        if (!TextUtils.isEmpty(msg) && !msg.toString().trim().equals("")) {
            userRole = PrefsUtil.getPrefString("imRole");
            userName = PrefsUtil.getPrefString("name");
            SendMsgGsonBean.DataBean dataBean = new SendMsgGsonBean.DataBean();
            dataBean.setMsg(msg.toString());
            dataBean.setName(userName);
            dataBean.setRole(userRole);
            dataBean.setType("消息");
            showDanmakuBean(dataBean, true);
            postChatMessage(msg.toString());
        }
    }


    /**
     * Callbacks run for parsed incoming messages and for messages this room sent, including system
     * notices, so the UI can list both.
     */
    public interface ChatListener {
        void onMessageReceived(SendMsgGsonBean.DataBean dataBean);

        void onMessageSent(SendMsgGsonBean.DataBean dataBean);
    }


    public LiveChatRoom(Activity activity, ChatListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Must receive a non-null view, because initDanmaku dereferences it straight away; calling it
     * again builds a fresh DanmakuContext.
     */
    public void setDanmakuView(DanmakuView danmakuView) {
        this.danmakuView = danmakuView;
        initDanmaku();
    }


    public void joinRoom(String groupId, String liveId) {
        this.groupId = groupId;
        this.liveId = liveId;
        imManager = ImManager.getInstance(activity);
        // The listener is registered before login so that messages arriving right after the group
        // join are caught.
        imManager.initIm(new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
                super.onRecvC2CCustomMessage(msgID, sender, customData);
                // 不处理C2C自定义消息
            }

            @Override
            public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
                super.onRecvC2CTextMessage(msgID, sender, text);
                // C2C and group text both go through handleRecvMessage, and the SDK sender's user
                // ID overrides any sender field in the JSON.
                handleRecvMessage(sender.getUserID(), text);
                LogUtil.logInfo("onRecvC2CTextMessage:" + msgID + "," + BaseApplication.gson.toJson(sender) + "," + text);
            }

            @Override
            public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
                super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
                // 不处理群自定义消息
            }

            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                super.onRecvGroupTextMessage(msgID, groupID, sender, text);
                handleRecvMessage(sender.getUserID(), text);
                LogUtil.logInfo("onRecvGroupTextMessage:" + msgID + "," + BaseApplication.gson.toJson(sender) + "," + text);

            }
        });
        // The login result goes to imCallback, which drives the join, the arrival notice and the
        // history fetch.
        imManager.loginWithCallback(imCallback);
    }

    /**
     * Set to true by imCallback or by sendCustomMessage on login success; leaveRoom does not reset
     * it.
     */
    public boolean imLoggedIn = false;
    public final V2TIMCallback imCallback = new V2TIMCallback() {
        @Override
        public void onError(int code, String desc) {
            // A mapped error message is preferred; with no mapping the text falls back to "im登录"
            // plus code and description, e.g. code 123 and desc "timeout" give "im登录123:timeout".
            String safe = ImErrorCodes.getErrorMessage(code);
            String msg = TextUtils.isEmpty(safe) ? ("im登录" + code + ":" + desc) : safe;
            showRetryDialog(msg);
        }

        @Override
        public void onSuccess() {
            imLoggedIn = true;
            userRole = PrefsUtil.getPrefString("imRole");
            userName = PrefsUtil.getPrefString("name");
            // A broadcast tells other components of the app that IM login has completed.
            Intent intent = new Intent("com.belraren.medclass.updateNoticePer");
            activity.sendBroadcast(intent);
            LogUtil.logInfo(userRole + "  登录成功im" + userName);
            // The group can only be joined after login; once it is joined, the arrival notice is
            // sent and history is requested.
            imManager.joinGroup2(groupId, new V2TIMCallback() {
                @Override
                public void onError(int i, String s) {
                    LogUtil.logInfo("加入直播间群聊失败" + i + ":" + s);
                }

                @Override
                public void onSuccess() {
                    sendSystemMessage("光临直播间", "通知");
                    LogUtil.logInfo("加入直播间群聊" + groupId);
                    imManager.getGroupHistory(groupId, new V2TIMValueCallback<List<V2TIMMessage>>() {
                        @Override
                        public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                            LogUtil.logInfo("历史消息:" + BaseApplication.gson.toJson(v2TIMMessages));
                            // Non-empty history replaces the stored list and posts what=1 to the
                            // handler; an empty result leaves any earlier list untouched.
                            if (v2TIMMessages.size() > 0) {
                                historyMessages.clear();
                                historyMessages.addAll(v2TIMMessages);
                                handler.sendEmptyMessage(1);
                            } else {
                                LogUtil.logInfo("没有历史消息");
                            }

                        }

                        @Override
                        public void onError(int i, String s) {
                            LogUtil.logInfo("获取历史消息失败" + i + ":" + s);
                        }
                    });
                }
            });
        }
    };
    public final int maxHistorySize = 50;

    public List<V2TIMMessage> historyMessages = new ArrayList<>();
    ;
    /**
     * Created with the looper of the thread that builds this object, so history notifications are
     * handled on that thread.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    break;
            }
            return false;
        }
    });

    public void setSealData(MyUserSealGson sealData) {
        this.sealData = sealData;
    }

    /**
     * Shown only when not already visible, so repeated failures do not stack dialogs. Retry logs
     * in again with the same imCallback, so success runs the full join flow.
     */
    public final void showRetryDialog(String msg) {
        if (errorDialog == null) {
            errorDialog = new AlertDialog.Builder(activity)
                    .setTitle("通知")
                    .setMessage("进入聊天室失败，" + msg + "，是否重试？")
                    .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            imManager.loginWithCallback(imCallback);
                            dialogInterface.dismiss();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).create();
        }
        if (!errorDialog.isShowing()) {
            errorDialog.show();
        }
    }

    /**
     * A like goes straight to the group as custom JSON with type "点赞" and empty msg and role;
     * nothing is posted to the backend.
     */
    public void sendLike() {
        SendMsgGsonBean.DataBean dataBean = new SendMsgGsonBean.DataBean();
        dataBean.setMsg("");
        dataBean.setRole("");
        dataBean.setType("点赞");
        sendCustomMessage(BaseApplication.getGson().toJson(dataBean));
    }

    /**
     * Posts to the backend with the uid stored in prefs; the reply is handled asynchronously by
     * handleSendResponse.
     */
    public final void postChatMessage(String msg) {
        LiveApi.getInstance().sendLiveMessage(PrefsUtil.getPrefString("uid"), liveId, msg.toString(), (response, respCode) -> {
            handleSendResponse(response, respCode);
        });
    }

    /**
     * Only transport code 200 is processed; unparsable bodies or a missing data object are dropped
     * quietly. The body's own string code must also be "200" before the listener is told and the
     * group broadcast happens.
     */
    private void handleSendResponse(String response, int respCode) {
        if (respCode == 200) {
            SendMsgGsonBean bean;
            try {
                bean = BaseApplication.getGson().fromJson(response, SendMsgGsonBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            if (bean == null || bean.getData() == null) return;
            // Collects ids of activated seals only, e.g. entries with ids 3, 5 and 8 where 3 and 8
            // are active give status [3, 8].
            if (sealData != null) {
                List<Integer> seal = new ArrayList<>();
                for (int i = 0; i < sealData.getData().size(); i++) {
                    if (sealData.getData().get(i).isActivate()) {
                        seal.add(sealData.getData().get(i).getId());
                    }
                }
                LogUtil.logInfo("直播勋章数量" + seal.size());
                bean.getData().setStatus(seal);
            }
            if ("200".equals(bean.getCode())) {
                SendMsgGsonBean.DataBean g = bean.getData();
                String json = BaseApplication.getGson().toJson(g);
                if (listener != null) {
                    listener.onMessageSent(bean.getData());
                }
                // The serialized bean carries the seal status, so receivers see the sender's
                // active seals.
                sendCustomMessage(json);
            }
        }
    }

    /**
     * Leaves the IM group; the danmaku view is released separately through releaseDanmaku.
     */
    public void leaveRoom() {//退出直播间
        if (imManager != null) {
            imManager.quitGroup2(groupId + "");
        }
    }

    /**
     * All three show methods share the same settings: right-to-left scrolling, padding 5, white
     * text, and text size equal to the user scale times 8 (scale 2 gives 16). Timing uses the
     * view's current time so the item appears now; dd adds a green border to mark the user's own
     * messages.
     */
    public void showDanmaku(SpannableStringBuilder msg, boolean dd) {
        if (danmakuView != null && danmakuContext != null) {
            BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
            if (danmaku != null) {
                danmaku.text = msg;
                danmaku.padding = 5;
                danmaku.textSize = BaseApplication.getUserInfoHelper().getScale() * 8;
                danmaku.textColor = Color.WHITE;
                danmaku.setTime(danmakuView.getCurrentTime());
                if (dd) {
                    danmaku.borderColor = Color.GREEN;
                }
                danmakuView.addDanmaku(danmaku);
            }
        }
    }

    /**
     * Messages with empty text are skipped; the sender string becomes the danmaku userHash so
     * items can be traced to a user.
     */
    public void showDanmakuBean(SendMsgGsonBean.DataBean msg, boolean dd) {
        if (TextUtils.isEmpty(msg.getMsg())) return;
        if (danmakuView != null && danmakuContext != null) {
            BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
            if (danmaku != null) {
                danmaku.text = msg.getMsg();
                danmaku.padding = 5;
                danmaku.userHash = msg.getSender();
                LogUtil.logInfo("发送时的哈希" + danmaku.userHash);
                danmaku.textSize = BaseApplication.getUserInfoHelper().getScale() * 8;
                danmaku.textColor = Color.WHITE;
                danmaku.setTime(danmakuView.getCurrentTime());
                if (dd) {
                    danmaku.borderColor = Color.GREEN;
                }
                danmakuView.addDanmaku(danmaku);
            }
        }
    }

    /**
     * Text is flattened with "" + msg, so any spans in a SpannableString are dropped.
     */
    public void showDanmakuText(CharSequence msg, boolean dd) {
        if (danmakuView != null && danmakuContext != null) {
            BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
            if (danmaku != null) {
                danmaku.text = "" + msg;
                danmaku.padding = 5;
                danmaku.textSize = BaseApplication.getUserInfoHelper().getScale() * 8;
                danmaku.textColor = Color.WHITE;
                danmaku.setTime(danmakuView.getCurrentTime());
                if (dd) {
                    danmaku.borderColor = Color.GREEN;
                }
                danmakuView.addDanmaku(danmaku);
            }
        }
    }

    /**
     * Text is expected to be a JSON DataBean; text that fails to parse is logged via
     * printStackTrace and dropped, and a blank sender keeps the bean's own sender value.
     */
    public final void handleRecvMessage(String sender, String text) {
        if (TextUtils.isEmpty(text)) return;
        try {
            SendMsgGsonBean.DataBean dataBean = BaseApplication.getGson().fromJson(text, SendMsgGsonBean.DataBean.class);
            if (dataBean != null) {
                if (!TextUtils.isEmpty(sender)) {
                    dataBean.setSender(sender);
                }
                if (listener != null) {
                    listener.onMessageReceived(dataBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns an empty collection, so the view starts with nothing preloaded and every item comes
     * from addDanmaku.
     */
    public BaseDanmakuParser danmakuParser = new BaseDanmakuParser() {
        @Override
        public IDanmakus parse() {
            return new Danmakus();
        }
    };
    /**
     * When the drawing cache recycles an item, its text and border are cleared so nothing from it
     * shows up on a reused item.
     */
    public BaseCacheStuffer.Proxy cacheStuffer = new BaseCacheStuffer.Proxy() {
        @Override
        public void prepareDrawing(BaseDanmaku baseDanmaku, boolean fromWorkerThread) {
            // do nothing
        }

        @Override
        public void releaseResource(BaseDanmaku danmaku) {
            // 一些残留资源回收
            danmaku.text = "";
            danmaku.borderColor = Color.TRANSPARENT;
        }
    };

    /**
     * Overlap prevention is turned on for scrolling and top-fixed items. Playback starts only
     * after the view reports that it is prepared.
     */
    public final void initDanmaku() {
        danmakuContext = DanmakuContext.create();
        danmakuContext.setCacheStuffer(new SpannedCacheStuffer(), cacheStuffer);
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
        danmakuContext.preventOverlapping(overlappingEnablePair);
        danmakuView.prepare(danmakuParser, danmakuContext);
        danmakuView.enableDanmakuDrawingCache(true);
        danmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                danmakuView.start();
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {

            }

            @Override
            public void drawingFinished() {

            }
        });
    }

    /**
     * Nulling the view turns later show calls into no-ops through their null checks.
     */
    public void releaseDanmaku() {//销毁
        if (danmakuView != null) {
            danmakuView.release();
            danmakuView = null;
        }
    }

    /**
     * The name comes from prefs, falling back to the userName field when the stored name is empty.
     * A user whose role is "禁言用户" does not broadcast to the group, but the listener is still told,
     * so the notice appears locally.
     */
    public void sendSystemMessage(String msg, String type) {//发送系统消息
        SendMsgGsonBean.DataBean dataBean = new SendMsgGsonBean.DataBean();
        dataBean.setMsg(msg);
        dataBean.setType(type);
        String name = PrefsUtil.getPrefString("name");
        if (name.equals("")) {
            dataBean.setName(userName);
        } else {
            dataBean.setName(name);
        }
        dataBean.setRole(userRole);
        dataBean.setLvid(Integer.parseInt(liveId));
        String ms = BaseApplication.getGson().toJson(dataBean);
        if (!userRole.equals("禁言用户")) {
            sendCustomMessage(ms);
        }
        if (listener != null) {
            listener.onMessageSent(dataBean);
        }
    }

    /**
     * Every send triggers a login first. On the first success recorded here, it joins the group
     * and sends the message, then sends the arrival notice; login or join errors are ignored, and
     * no retry dialog is shown.
     */
    public void sendCustomMessage(String cusMes) {
        if (TextUtils.isEmpty(cusMes)) return;
        imManager.loginWithCallback(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (!imLoggedIn) {
                    imLoggedIn = true;
                    userRole = PrefsUtil.getPrefString("imRole");
                    userName = PrefsUtil.getPrefString("name");
                    Intent intent = new Intent("com.belraren.medclass.updateNoticePer");
                    activity.sendBroadcast(intent);
                    imManager.joinGroup2(groupId, new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            imManager.sendTextMessage(groupId, cusMes, null);
                            sendSystemMessage("光临直播间", "通知");
                        }

                        @Override
                        public void onError(int i, String s) {
                        }
                    });
                    return;
                }
                // Already logged in through an earlier success, so the message is sent straight to
                // the group with no completion callback.
                imManager.sendTextMessage(groupId, cusMes, null);
            }

            @Override
            public void
            onError(int i, String s) {
            }
        });
    }
}
