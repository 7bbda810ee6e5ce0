/*
 * Describes one record to add or edit: counts, a module type, a video time, push and notice
 * details, an open flag, a status and timestamps. Gson maps each annotated field to the
 * capitalized key in its @SerializedName, so the Java names can change while the JSON keys stay
 * fixed. Dates and times are held as strings and passed through unparsed.
 */
package com.belraren.bean.json;

import com.google.gson.annotations.SerializedName;

public class AddOrEditJson {

    /**
     * Id : 0
     * Type : 0
     * UID : 0
     * QuestionCount : 0
     * SiteCount : 0
     * ModuleTypeId : 0
     * VideoTime : 0
     * PushResult : 0
     * NoticeTime : 0
     * PushDate : 0
     * TemplateId : 0
     * OpenId : 0
     * IsOpen : true
     * Status : 0
     * ModifyDate : 0
     * CreateTime : 0
     */

    @SerializedName("Id")
    private int id;
    /**
     * Starts at 1 rather than 0, so a freshly built object sends Type 1 unless setType is called.
     */
    @SerializedName("Type")
    private int type = 1;
    /**
     * Two accessor pairs, getUID/setUID and getuID/setuID, read and write this one field; Gson
     * serializes the field itself, so either pair yields the same JSON under UID.
     */
    @SerializedName("UID")
    private String uID;
    @SerializedName("QuestionCount")
    private int questionCount;
    @SerializedName("SiteCount")
    private int siteCount;
    @SerializedName("ModuleTypeId")
    private int moduleTypeId;
    /**
     * Held as a double, so fractional values survive, unlike the int counts around it.
     */
    @SerializedName("VideoTime")
    private double videoTime;
    @SerializedName("PushResult")
    private String pushResult;
    @SerializedName("NoticeTime")
    private String noticeTime;
    @SerializedName("PushDate")
    private String pushDate;
    @SerializedName("TemplateId")
    private String templateId;
    @SerializedName("OpenId")
    private String openId;
    private boolean IsOpen;
    /**
     * Status is an int that defaults to 0, so an unset status cannot be told apart from an
     * explicit 0.
     */
    @SerializedName("Status")
    private int status;
    @SerializedName("ModifyDate")
    private String modifyDate;
    @SerializedName("CreateTime")
    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public int getModuleTypeId() {
        return moduleTypeId;
    }

    public String getNoticeTime() {
        return noticeTime;
    }

    public String getOpenId() {
        return openId;
    }

    public String getPushDate() {
        return pushDate;
    }

    public String getPushResult() {
        return pushResult;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getSiteCount() {
        return siteCount;
    }

    public int getStatus() {
        return status;
    }

    public String getTemplateId() {
        return templateId;
    }

    public int getType() {
        return type;
    }

    public String getUID() {
        return uID;
    }

    public double getVideoTime() {
        return videoTime;
    }

    public String getuID() {
        return uID;
    }

    /**
     * The bean-style names isOpen and setOpen expose the flag as a property named open, while the
     * JSON key stays IsOpen.
     */
    public boolean isOpen() {
        return IsOpen;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setModuleTypeId(int moduleTypeId) {
        this.moduleTypeId = moduleTypeId;
    }

    public void setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
    }

    public void setOpen(boolean open) {
        IsOpen = open;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setPushDate(String pushDate) {
        this.pushDate = pushDate;
    }

    public void setPushResult(String pushResult) {
        this.pushResult = pushResult;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setSiteCount(int siteCount) {
        this.siteCount = siteCount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUID(String UID) {
        this.uID = UID;
    }

    public void setVideoTime(double videoTime) {
        this.videoTime = videoTime;
    }

    public void setuID(String uID) {
        this.uID = uID;
    }
}
