/*
 * Holds a parsed JSON response whose envelope carries a status code, a message, extra text, a
 * total count and one Data object. Gson fills the outer fields through their @SerializedName keys,
 * so the Java names can change but the quoted keys must stay exactly as the service sends them.
 * The nested DataDTO holds six text results, one per field, and each is returned by its getter
 * without further parsing.
 */
package com.belraren.bean.gsonbean;

import com.google.gson.annotations.SerializedName;

public class VideoAnalysisGson {

    @SerializedName("Code")
    private String code;
    @SerializedName("Data")
    private DataDTO data;
    @SerializedName("Ext")
    private String ext;
    @SerializedName("Message")
    private String message;
    /**
     * Total is a primitive int, so a missing or null "Total" key leaves it at 0 rather than null,
     * and a caller cannot tell an absent count from a real zero.
     */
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
        private String autochapters;
        private String meetingassistance;
        private String mindmap;
        private String pptextraction;
        private String summarization;
        private String vtt;

        public String getAutochapters() {
            return autochapters;
        }

        public String getMeetingassistance() {
            return meetingassistance;
        }

        public String getMindmap() {
            return mindmap;
        }

        public String getPptextraction() {
            return pptextraction;
        }

        public String getSummarization() {
            return summarization;
        }

        public String getVtt() {
            return vtt;
        }

        public void setAutochapters(String autochapters) {
            this.autochapters = autochapters;
        }

        public void setMeetingassistance(String meetingassistance) {
            this.meetingassistance = meetingassistance;
        }

        public void setMindmap(String mindmap) {
            this.mindmap = mindmap;
        }

        public void setPptextraction(String pptextraction) {
            this.pptextraction = pptextraction;
        }

        public void setSummarization(String summarization) {
            this.summarization = summarization;
        }

        public void setVtt(String vtt) {
            this.vtt = vtt;
        }
    }
}
