/*
 * Holds a comment for Gson under the keys Contents, AnswerId, ReplyId and Text, plus a uid field
 * that has no annotation.
 */
package com.belraren.bean.tikubean.discuss;

import com.google.gson.annotations.SerializedName;

public class QuestionsSubmitDiscussJsonCopy {

//    Contents: "string"
//    AnswerId: 0
//    ReplyId: 0

    @SerializedName("Contents")
    private String contents;
    /**
     * AnswerId and ReplyId are ints, so unset values are written as 0 and never omitted.
     */
    @SerializedName("AnswerId")
    private int answerId;
    @SerializedName("ReplyId")
    private int replyId;
    @SerializedName("Text")
    private String text;
    /**
     * Unannotated, so under Gson's default naming it maps to the lowercase key "uid". With default
     * settings a null uid is left out when serialising.
     */
    private String uid;

    public int getAnswerId() {
        return answerId;
    }

    public String getContents() {
        return contents;
    }

    public int getReplyId() {
        return replyId;
    }

    public String getText() {
        return text;
    }

    public String getUid() {
        return uid;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
