/*
 * Request body with two int ids, AnswerId and ReplyId, and two strings, Contents and Text, each
 * read and written directly with no checks.
 */
package com.belraren.bean.json;

public class SubmitDiscussJson {
    /**
     * AnswerId : 0
     * Contents : string
     * ReplyId : 0
     * Text : string
     */

    private int AnswerId;
    private String Contents;
    /**
     * ReplyId is a primitive int, so leaving it unset gives 0 rather than null.
     */
    private int ReplyId;
    private String Text;

    public int getAnswerId() {
        return AnswerId;
    }

    public String getContents() {
        return Contents;
    }

    public int getReplyId() {
        return ReplyId;
    }

    public String getText() {
        return Text;
    }

    public void setAnswerId(int AnswerId) {
        this.AnswerId = AnswerId;
    }

    public void setContents(String Contents) {
        this.Contents = Contents;
    }

    public void setReplyId(int ReplyId) {
        this.ReplyId = ReplyId;
    }

    public void setText(String Text) {
        this.Text = Text;
    }
}
