/* Stand-in for Tencent IM (see ImService): creates, sends and pages group text messages. */
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMMessageManager {
    V2TIMMessageManager() {
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage message = new V2TIMMessage();
        message.text = text;
        return message;
    }

    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, final V2TIMSendCallback<V2TIMMessage> callback) {
        final String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            error(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        if (groupID == null || groupID.isEmpty()) {
            error(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no group to send to");
            return null;
        }
        final V2TIMMessage sent = ImService.post(groupID, user, message.text);
        if (sent == null) {
            error(callback, ImService.ERR_NOT_A_MEMBER, "not a member of the group");
            return null;
        }
        if (callback != null) {
            ImService.onMain(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(sent);
                }
            });
        }
        return sent.msgID;
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           final V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (V2TIMManager.getInstance().getLoginUser() == null) {
            error(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        final List<V2TIMMessage> messages = ImService.history(groupID, count, lastMsg);
        ImService.onMain(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(messages);
            }
        });
    }

    private static void error(final V2TIMValueCallback<?> callback, final int code, final String desc) {
        if (callback != null) {
            ImService.onMain(new Runnable() {
                @Override
                public void run() {
                    callback.onError(code, desc);
                }
            });
        }
    }
}
