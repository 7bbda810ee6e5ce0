/* Stand-in for Tencent IM (see ImService): looks up a group's conversation. */
package com.tencent.imsdk.v2;

public class V2TIMConversationManager {
    V2TIMConversationManager() {
    }

    public void getConversation(String conversationID, final V2TIMValueCallback<V2TIMConversation> callback) {
        final V2TIMConversation conversation = new V2TIMConversation();
        conversation.conversationID = conversationID;
        conversation.groupID = conversationID;
        ImService.onMain(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(conversation);
            }
        });
    }
}
