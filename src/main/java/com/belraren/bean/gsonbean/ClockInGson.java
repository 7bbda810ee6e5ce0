/*
 * Holds a parsed response with one DataDTO of counts and image strings, which Gson reads through
 * @SerializedName keys under the Code, Ext, Message and Total envelope. The accessors copy values
 * without checks, and missing keys leave counts at 0 and strings null.
 */
package com.belraren.bean.gsonbean;

import com.google.gson.annotations.SerializedName;

public class ClockInGson {

    @SerializedName("Code")
    private String code;
    @SerializedName("Data")
    private DataDTO data;
    @SerializedName("Ext")
    private String ext;
    @SerializedName("Message")
    private String message;
    @SerializedName("Total")
    private int total;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getExt() {
        return ext;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class DataDTO {

        /**
         * Day and the count fields are ints that default to 0 when their keys are absent.
         */
        @SerializedName("Day")
        private int day;
        /**
         * The annotation maps the key FQuestionCount to the field fQuestionCount, so the key and
         * the Java name differ only in the case of the first letter.
         */
        @SerializedName("FQuestionCount")
        private int fQuestionCount;
        @SerializedName("FSiteCount")
        private int fSiteCount;
        /**
         * FVideoTime has no annotation, so Gson uses the field name itself, FVideoTime, as the
         * key. Unlike the annotated fields, renaming this one changes which key is read.
         */
        private int FVideoTime;
        @SerializedName("GoodImg")
        private String goodImg;
        /**
         * QR_Code keeps its underscore in the key, and the accessors are getQR_Code and
         * setQR_Code.
         */
        @SerializedName("QR_Code")
        private String qR_Code;
        @SerializedName("ShareImg")
        private String shareImg;

        public int getDay() {
            return day;
        }

        public int getFQuestionCount() {
            return fQuestionCount;
        }

        public int getFSiteCount() {
            return fSiteCount;
        }

        public int getFVideoTime() {
            return FVideoTime;
        }

        public String getGoodImg() {
            return goodImg;
        }

        public String getQR_Code() {
            return qR_Code;
        }

        public String getShareImg() {
            return shareImg;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setFQuestionCount(int fQuestionCount) {
            this.fQuestionCount = fQuestionCount;
        }

        public void setFSiteCount(int fSiteCount) {
            this.fSiteCount = fSiteCount;
        }

        public void setFVideoTime(int fVideoTime) {
            this.FVideoTime = fVideoTime;
        }

        public void setGoodImg(String goodImg) {
            this.goodImg = goodImg;
        }

        public void setQR_Code(String qR_Code) {
            this.qR_Code = qR_Code;
        }

        public void setShareImg(String shareImg) {
            this.shareImg = shareImg;
        }
    }
}
