/*
 * Holds one parsed reply for a single task record: a status envelope wrapping one DataDTO. The
 * DataDTO carries paired F- and T-prefixed counters, a status code with display texts, a notice
 * time, flags and image links. Binding is mixed: some fields use SerializedName to map capitalised
 * keys onto lowercase names, while the rest rely on their own capitalised names matching the keys
 * exactly. Both classes implement Serializable, so the whole reply can go through Java
 * serialization. Accessors only copy values, with no checks or conversions.
 */
package com.belraren.bean.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 今日任务 —> 今日直播等的互斥项
 */
public class TodayTaskGson implements Serializable {

    /**
     * Code : 1
     * Message :
     * Ext : null
     * Total : 0
     */

    @SerializedName("Code")
    private String code;
    @SerializedName("Message")
    private String message;
    @SerializedName("Ext")
    private String ext;
    @SerializedName("Total")
    private int total;
    /**
     * Null when the reply has no Data key, so check it before reading any counter.
     */
    @SerializedName("Data")
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getExt() {
        return ext;
    }

    public int getTotal() {
        return total;
    }

    public DataDTO getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Must stay Serializable because the outer class holds it in a field, and serializing the
     * outer object walks into it.
     */
    public static class DataDTO implements Serializable {
        /**
         * FVideoTime : 0.2
         * TVideoTime : 0
         * FSiteCount : 0
         * TSiteCount : 0
         * FQuestionCount : 0
         * TQuestionCount : 0
         * Status : -1
         * StatusStr :
         * ButtonStr : 错题必破
         * Id : 25
         * NoticeTime : 23:59
         * IsOpen : true
         * Content : 专项训练似虎添翼，让你独步金融；错题必破才是吾辈目标，彻底消灭错题，疯狂提升实力
         * IsFollowGZH : true
         * IsBuyNotes : true
         * Type : 0
         */

        @SerializedName("FVideoTime")
        private double fVideoTime;
        /**
         * Doubles, so a value such as 0.2 keeps its fraction. The F and T values come in pairs by
         * name, but nothing here relates one to the other.
         */
        @SerializedName("TVideoTime")
        private double tVideoTime;
        /**
         * The site and question counts are ints and default to 0 when absent.
         */
        @SerializedName("FSiteCount")
        private int fSiteCount;
        @SerializedName("TSiteCount")
        private int tSiteCount;
        @SerializedName("FQuestionCount")
        private int fQuestionCount;
        @SerializedName("TQuestionCount")
        private int tQuestionCount;
        /**
         * Status is an int code (the sample shows -1), and this class attaches no meaning to its
         * values. StatusStr and ButtonStr carry ready-made display text.
         */
        @SerializedName("Status")
        private int status;
        @SerializedName("StatusStr")
        private String statusStr;
        @SerializedName("ButtonStr")
        private String buttonStr;
        /**
         * From here on, fields without SerializedName are bound by their exact names, for example
         * Id to the key Id and IsOpen to IsOpen. Renaming any of them breaks parsing, unlike the
         * annotated fields above.
         */
        private int Id;
        /**
         * Kept as text such as "23:59" and not parsed into a time here.
         */
        private String NoticeTime;
        private boolean IsOpen;
        @SerializedName("Content")
        private String content;
        private boolean IsFollowGZH;
        private boolean IsBuyNotes;
        /**
         * QR_Code, GZHQR_Code and ShareImg do not appear in the sample and remain null when
         * omitted.
         */
        private String QR_Code;
        private String GZHQR_Code;
        private String ShareImg;
        /**
         * Type defaults to 0 when absent, which is also the value the sample sends, so a missing
         * key and an explicit 0 cannot be told apart.
         */
        private int Type;

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }

        public double getFVideoTime() {
            return fVideoTime;
        }

        public double getTVideoTime() {
            return tVideoTime;
        }

        public int getFSiteCount() {
            return fSiteCount;
        }

        public int getTSiteCount() {
            return tSiteCount;
        }

        public int getFQuestionCount() {
            return fQuestionCount;
        }

        public int getTQuestionCount() {
            return tQuestionCount;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public String getButtonStr() {
            return buttonStr;
        }

        public int getId() {
            return Id;
        }

        public String getNoticeTime() {
            return NoticeTime;
        }

        /**
         * The getter is named isOpen while the field is IsOpen; Gson ignores accessor names, so
         * the JSON key must be IsOpen.
         */
        public boolean isOpen() {
            return IsOpen;
        }

        public String getContent() {
            return content;
        }

        public boolean isFollowGZH() {
            return IsFollowGZH;
        }

        public boolean isBuyNotes() {
            return IsBuyNotes;
        }

        public String getQR_Code() {
            return QR_Code;
        }

        public String getGZHQR_Code() {
            return GZHQR_Code;
        }

        public String getShareImg() {
            return ShareImg;
        }

        public void setFVideoTime(double fVideoTime) {
            this.fVideoTime = fVideoTime;
        }

        public void setTVideoTime(double tVideoTime) {
            this.tVideoTime = tVideoTime;
        }

        public void setFSiteCount(int fSiteCount) {
            this.fSiteCount = fSiteCount;
        }

        public void setTSiteCount(int tSiteCount) {
            this.tSiteCount = tSiteCount;
        }

        public void setFQuestionCount(int fQuestionCount) {
            this.fQuestionCount = fQuestionCount;
        }

        public void setTQuestionCount(int tQuestionCount) {
            this.tQuestionCount = tQuestionCount;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public void setButtonStr(String buttonStr) {
            this.buttonStr = buttonStr;
        }

        /**
         * Assigns the capitalised field from a lowercase parameter without this., which is
         * unambiguous because Java names are case-sensitive.
         */
        public void setId(int id) {
            Id = id;
        }

        public void setNoticeTime(String NoticeTime) {
            this.NoticeTime = NoticeTime;
        }

        public void setOpen(boolean open) {
            IsOpen = open;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFollowGZH(boolean followGZH) {
            IsFollowGZH = followGZH;
        }

        public void setBuyNotes(boolean buyNotes) {
            IsBuyNotes = buyNotes;
        }

        public void setQR_Code(String QR_Code) {
            this.QR_Code = QR_Code;
        }

        public void setGZHQR_Code(String GZHQR_Code) {
            this.GZHQR_Code = GZHQR_Code;
        }

        public void setShareImg(String ShareImg) {
            this.ShareImg = ShareImg;
        }
    }
}
