/* Stand-in for Tencent IM (see ImService): a conversation, here a group's. */
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    String conversationID;
    String groupID;
}
