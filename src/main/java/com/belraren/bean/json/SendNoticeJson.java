/*
 * Holds notice Content for a live session given by the int LiveId, which reads 0 until set.
 */
package com.belraren.bean.json;

public class SendNoticeJson {
    private String Content;
    private int LiveId;

    public String getContent() {
        return Content;
    }

    public int getLiveId() {
        return LiveId;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setLiveId(int liveId) {
        LiveId = liveId;
    }
}
