/*
 * Handles JPush broadcasts. Registration and custom-message actions are only logged, and a
 * received notification has its title, alert and extras logged. An opened notification is routed
 * to a screen: its extras JSON is parsed into a JGBean, MainActivity is started if no instance
 * exists, and the bean's view string picks the target activity. Two cases first query a server and
 * open a screen from the callback. Each activity start uses FLAG_ACTIVITY_NEW_TASK, as Android
 * requires when starting an activity from a non-activity context.
 */
package com.belraren.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import app.api.ServiceApi;
import app.api.LiveApi;
import app.util.LogUtil;
import app.share.DeviceInfo;
import app.util.PrefsUtil;
import app.util.ToastUtils;

import cn.jpush.android.api.JPushInterface;

import com.belraren.base.BaseApplication;
import com.belraren.bean.JGBean;
import com.belraren.bean.gsonbean.IsLiveOpenGsonBean;
import com.belraren.bean.gsonbean.VdTypeGsonBean;
import com.belraren.book.BookDetailActivity;
import com.belraren.course.CourseDetailActivity;
import com.belraren.live.livedemo.LDemoActivity;
import com.belraren.live.main.LiveActivity;
import com.belraren.main.MainActivity;
import com.belraren.main.user.MsgActivity;
import com.belraren.video.AliPlayActivity;
import com.belraren.web.WebActivity;

public class JGReceiver extends BroadcastReceiver {
    public NotificationManager nm;
    /**
     * Parsed only while null (see the opened branch), so once set it is reused for later opened
     * notifications handled by this same receiver instance.
     */
    public JGBean jgBean;
    /**
     * Set once a playback screen has been started for a CourseDetails notification, so the search
     * loops stop and the course-detail fallback is skipped.
     */
    public boolean played=false;
    @Override
    public void onReceive(Context context, Intent intent) {
        // The system service is looked up only once per receiver instance, and later broadcasts
        // reuse it.
        if (null == nm) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {

            LogUtil.log("MyReceiver", "JPush用户注册成功");

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {

            LogUtil.log("MyReceiver", "接受到推送下来的自定义消息");

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {

            LogUtil.debug("接受到推送下来的通知" + bundle.getString(JPushInterface.EXTRA_EXTRA));

            logNotificationExtras(context, bundle);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {

            if (jgBean == null) {
                // EXTRA_EXTRA carries the custom JSON sent with the push, which Gson maps onto
                // JGBean's view string and value object (wid, id or url).
                String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
                LogUtil.log("MyReceiver", "内容" + extras);
                jgBean = BaseApplication.getGson().fromJson(extras, JGBean.class);
            }
            LogUtil.log("MyReceiver", "用户点击打开了通知" + jgBean.getView());
            // The shared DeviceInfo is created on demand when the static field is still null.
            if (BaseApplication.dataHelper == null) {
                BaseApplication.dataHelper = new DeviceInfo(BaseApplication.getContext());
            }
            // A payload without a view just opens the main screen, in the else branch at the end.
            if (jgBean.getView() != null) {
/**
 * 先判断是否打开
 */
                if (MainActivity.getInstance() == null) {
                    LogUtil.debug("JG1");
                    Intent maIntent = new Intent(BaseApplication.getContext(), MainActivity.class);
                    maIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(maIntent);
                }
                // CourseDetails asks the server for the course's chapter data by wid. It then
                // opens the player at a chapter or falls back to the course detail page.
                if (jgBean.getView().equals("CourseDetails")) {
                    // Reset before the asynchronous call so that a flag left true by an earlier
                    // course does not suppress this one.
                    played=false;
                    // This runs when the response arrives. An HTTP code other than 200 does
                    // nothing.
                    ServiceApi.getInstance().getVdType(jgBean.getValue().getWid(), (json, code) -> {
                        final Intent intent1 = new Intent();
                        if (code == 200) {
                            final VdTypeGsonBean bean = BaseApplication.getGson().fromJson(json, VdTypeGsonBean.class);
                            if (bean.getCode().equals("200")) {
                                // Chapters are scanned in order, and the outer loop stops at the
                                // first chapter whose checks opened the player.
                                for (int i = 0; i < bean.getData().size(); i++) {
                                  if (played){
                                      break;
                                  }
                                    //当前集数进度
                                    for (int j=0;j<bean.getData().get(i).getSList().size();j++){
                                        // The test reads only chapter i, not episode j, so a
                                        // default chapter with at least one episode opens the
                                        // player on the first pass. A default chapter with an
                                        // empty list is skipped.
                                        if (bean.getData().get(i).isDefault()) {
                                            Intent intent2 = new Intent(BaseApplication.getContext(), AliPlayActivity.class);
                                            intent2.putExtra("bean", bean);
                                            // Only the chapter index i is passed, together with
                                            // the whole bean and the wid; no episode index is
                                            // sent.
                                            intent2.putExtra("fidIndex", i);
                                            intent2.putExtra("wid", jgBean.getValue().getWid());
                                            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            context.startActivity(intent2);
                                            played=true;
                                            break;
                                        }
                                    }
                                    //最新播放记录进度
                                    if (!played) {
                                        for (int k = 0; k < bean.getData().get(i).getSList().size(); k++) {
                                            // The first episode with a positive count opens the
                                            // player at this chapter. For example, if chapter 2 is
                                            // not default and its counts are 0 then 3, the player
                                            // starts with fidIndex 2.
                                            if (bean.getData().get(i).getSList().get(k).getCount() > 0) {
                                                Intent intent2 = new Intent(BaseApplication.getContext(), AliPlayActivity.class);
                                                intent2.putExtra("bean", bean);
                                                intent2.putExtra("fidIndex", i);
                                                intent2.putExtra("wid", jgBean.getValue().getWid());
                                                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                context.startActivity(intent2);
                                                played=true;
                                                break;
                                            }
                                        }
                                    }

                                }
                                //无进度(第一集第一章)
                                if (!played){
                                    // This is reached when no chapter is default and no episode
                                    // has a positive count, which includes an empty data list.
                                    Intent intent2 = new Intent(BaseApplication.getContext(), CourseDetailActivity.class);
                                    intent2.putExtra("wid", jgBean.getValue().getWid());
                                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent2);
                                }
                            } else {
                                // When the body's own code is not "200", the server's message is
                                // shown as a toast.
                                ToastUtils.show(BaseApplication.getContext(), "" + bean.getMessage());
                            }
                        }
                    });
                } else if (jgBean.getView().equals("news")) {
                    // The news and web branches build the same WebActivity intent; appending ""
                    // turns a null url into the text "null".
                    Intent intent1 = new Intent(context, WebActivity.class);
                    intent1.putExtra("url", jgBean.getValue().getUrl() + "");
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);

                } else if (jgBean.getView().equals("notice")) {
                    Intent intent1 = new Intent(context, MsgActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                    // Before it is saved, the notice is marked unread and given a mid of the
                    // current Unix time in seconds. For example, 1,700,000,000,000 ms becomes
                    // 1,700,000,000.
                    jgBean.setRead(false);
                    jgBean.setMid((int) (System.currentTimeMillis() / 1000));
                    PrefsUtil.saveNotice(jgBean);

                } else if (jgBean.getView().equals("book")) {
                    Intent intent1 = new Intent(context, BookDetailActivity.class);
                    intent1.putExtra("wid", jgBean.getValue().getWid());
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);

                } else if (jgBean.getView().equals("specialLive")) {
                    // The id arrives as a string. A null id does nothing, and a non-numeric id is
                    // caught and only printed.
                    final String specialLiveID = jgBean.getValue().getId();
                    if (specialLiveID != null) {
                        try {
                            final int id1 = Integer.parseInt(specialLiveID);
                         // Whether the user has bought this live decides between the live room and
                         // the purchase form.
                         LiveApi.getInstance().isLiveOpen(id1,(json, code) -> {
                             if (code == 200) {
                                 IsLiveOpenGsonBean bean = BaseApplication.getGson().fromJson(json, IsLiveOpenGsonBean.class);
                                 if (bean.getCode().equals("200")) {
                                     // A bought live opens LiveActivity with the numeric push id,
                                     // the demo flag, the returned wid as ldemoId and the type id.
                                     if (bean.getData().isIsBuy()) {
                                         Intent intent1 = new Intent(context, LiveActivity.class);
                                         intent1.putExtra("id", id1);
                                         intent1.putExtra("ldemo", true);
                                         intent1.putExtra("ldemoId", bean.getData().getWid());
                                         intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                         intent1.putExtra("typeId", bean.getData().getTypeId());
                                         context.startActivity(intent1);
                                     } else {
                                         //填表购买页面
                                         Intent intent1 = new Intent(context, LDemoActivity.class);
                                         // Here the "id" extra holds the wid returned by the
                                         // server, not the id from the push.
                                         intent1.putExtra("id", bean.getData().getWid());
                                         intent1.putExtra("typeId", bean.getData().getTypeId());
                                         intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                         context.startActivity(intent1);
                                     }
                                 } else {
                                     Toast.makeText(BaseApplication.getContext(), bean.getMessage() + "", Toast.LENGTH_SHORT).show();
                                 }
                             }
                         });
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (jgBean.getView().equals("web")) {
                    Intent intent1 = new Intent(context, WebActivity.class);
                    intent1.putExtra("url", jgBean.getValue().getUrl() + "");
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                } else if (jgBean.getView().equals("live")) {

                    // Login state is stored as a string, so only the exact text "true" counts as
                    // logged in.
                    if (PrefsUtil.getString("login").equals("" + true)) {
                        Intent intent1 = new Intent(context, LiveActivity.class);

                        // A null id starts nothing. A non-numeric id is caught after the intent is
                        // built but before it is started.
                        String liveID = jgBean.getValue().getId();
                        if (liveID != null) {
                            try {
                                intent1.putExtra("id", Integer.parseInt(liveID));
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent1);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        //未登录时打开主页
                        LogUtil.debug("JG2");
                        Intent maIntent = new Intent(context, MainActivity.class);
                        maIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(maIntent);
                    }
                } else if (jgBean.getView().equals("noticeCenter")) {
                    // noticeCenter opens the message list without saving anything, unlike notice.
                    // A view value that matches no branch opens nothing beyond the possible
                    // MainActivity launch above.
                    Intent intent1 = new Intent(context, MsgActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                }
            } else {
                LogUtil.debug("JG3");
                Intent intent1 = new Intent(context, MainActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);
            }
        } else {
            LogUtil.log("MyReceiver", "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Reads three JPush keys from the extras bundle and logs each one; nothing is shown or stored.
     */
    public final void logNotificationExtras(Context context, Bundle bundle) {
        LogUtil.log("MyReceiver", " title : " + bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
        LogUtil.log("MyReceiver", "message : " + bundle.getString(JPushInterface.EXTRA_ALERT));
        LogUtil.log("MyReceiver", "extras : " + bundle.getString(JPushInterface.EXTRA_EXTRA));
    }
}
