/*
 * Holds four values for a chat record, a conversation id, a history string, a title and an integer
 * chat type, bound to capitalized JSON keys through Gson's @SerializedName.
 */
package com.belraren.bean.gsonbean;

import com.google.gson.annotations.SerializedName;

public class SaveChatJson {

    @SerializedName("ConversationId")
    private String conversationId;
    @SerializedName("History")
    private String history;
    @SerializedName("Title")
    private String title;
    /**
     * chatType is a primitive int, so Gson writes it as 0 when never set, while unset string
     * fields are left out under default Gson settings.
     */
    @SerializedName("ChatType")
    private int chatType;

    public int getChatType() {
        return chatType;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getHistory() {
        return history;
    }

    public String getTitle() {
        return title;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
