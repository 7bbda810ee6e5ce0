/*
 * Holds a comment's Content plus three references: ApplyId and ReceiveUserId as strings and
 * Video_Id as an int, with plain getters and setters.
 */
package com.belraren.bean.json;

public class AddDicussJson {
    private String Content;
    private String ApplyId;
    private String ReceiveUserId;
    /**
     * Video_Id is a primitive int, so an unset value reads as 0, not null, unlike the two string
     * ids.
     */
    private int Video_Id;

    public String getApplyId() {
        return ApplyId;
    }

    public String getContent() {
        return Content;
    }

    public String getReceiveUserId() {
        return ReceiveUserId;
    }

    public int getVideo_Id() {
        return Video_Id;
    }

    public void setApplyId(String applyId) {
        ApplyId = applyId;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setReceiveUserId(String receiveUserId) {
        ReceiveUserId = receiveUserId;
    }

    public void setVideo_Id(int video_Id) {
        Video_Id = video_Id;
    }
}
