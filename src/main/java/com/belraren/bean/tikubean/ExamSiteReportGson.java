/*
 * Gson model of a single report: the envelope fields Code, Message, Ext and Total wrap one
 * DataBean holding two counts, a content string, and a status given both as an int and as a
 * String. @SerializedName ties each camel-case field to its capitalized key.
 */
package com.belraren.bean.tikubean;

import com.google.gson.annotations.SerializedName;

public class ExamSiteReportGson {
    @SerializedName("Code")
    private String code;
    /**
     * Data is a single object, not a list, and is null until set.
     */
    @SerializedName("Data")
    private DataBean data;
    @SerializedName("Ext")
    private String ext;
    @SerializedName("Message")
    private String message;
    @SerializedName("Total")
    private int total;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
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

    public void setData(DataBean data) {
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

    public static class DataBean {
        /**
         * The keys are spelled AnserCount and AnserSuccess; the annotation strings must match that
         * spelling exactly or Gson leaves the counts at 0.
         */
        @SerializedName("AnserCount")
        private int anserCount;
        @SerializedName("AnserSuccess")
        private int anserSuccess;
        @SerializedName("Content")
        private String content;
        /**
         * Status and StatusStr are filled independently from their own keys; nothing here keeps
         * the int and the text in step.
         */
        @SerializedName("Status")
        private int status;
        @SerializedName("StatusStr")
        private String statusStr;

        public int getAnserCount() {
            return anserCount;
        }

        public int getAnserSuccess() {
            return anserSuccess;
        }

        public String getContent() {
            return content;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public void setAnserCount(int anserCount) {
            this.anserCount = anserCount;
        }

        public void setAnserSuccess(int anserSuccess) {
            this.anserSuccess = anserSuccess;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }
    }
}
