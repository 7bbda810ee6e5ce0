/*
 * Receives JPush callbacks for alias results, custom messages, opened notifications and tag
 * results. The first three are logged through LogUtil, and every callback is still passed to the
 * base receiver.
 */
package com.belraren.jiguang;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import app.util.LogUtil;

public class JGXReceiver extends JPushMessageReceiver {
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtil.logInfo(jPushMessage.getAlias()+":"+jPushMessage.getAlias());
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        // The text and extras of the custom message are only logged; nothing else here uses the
        // payload.
        LogUtil.logInfo("onMessage:"+customMessage.message+":"+customMessage.extra);

    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        // Logs the extras sent with the notification at the point the user opens it.
        LogUtil.logInfo("onNotifyMessageOpened:"+notificationMessage.notificationExtras);
        super.onNotifyMessageOpened(context, notificationMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Tag results go to the base receiver without being logged.
        super.onTagOperatorResult(context, jPushMessage);
    }
}
