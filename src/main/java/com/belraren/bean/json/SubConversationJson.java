/*
 * Links an int Id to a ConversationId string; Gson reads and writes them under the keys Id and
 * ConversationId given in @SerializedName, so the Java field names can change without affecting
 * the JSON.
 */
package com.belraren.bean.json;

import com.google.gson.annotations.SerializedName;

public class SubConversationJson {
    /**
     * Id : 0
     * ConversationId : string
     */

    @SerializedName("Id")
    private int id;
    @SerializedName("ConversationId")
    private String conversationId;

    public String getConversationId() {
        return conversationId;
    }

    public int getId() {
        return id;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setId(int id) {
        this.id = id;
    }
}
