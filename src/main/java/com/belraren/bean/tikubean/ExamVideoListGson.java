/*
 * Holds a parsed JSON response whose envelope has Code, Ext, Message and Total keys beside a Data
 * array, with each array element becoming a DataBean. Gson fills the private fields reflectively
 * by the key in each @SerializedName, so the getters and setters serve callers, not parsing.
 * DataBean also has SubtitleUrl, pageIndex and speedStr fields, which callers can set after
 * parsing.
 */
package com.belraren.bean.tikubean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExamVideoListGson {

    @SerializedName("Code")
    private String code;
    @SerializedName("Ext")
    private String ext;
    @SerializedName("Message")
    private String message;
    @SerializedName("Total")
    private int total;
    /**
     * A missing or null Data key leaves this list null, so callers must check it before iterating.
     * Total is parsed on its own and is not derived from the list size.
     */
    @SerializedName("Data")
    private List<DataBean> data;

    public String getCode() {
        return code;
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

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setMessage(String Message) {
        this.message = Message;
    }

    public void setTotal(int Total) {
        this.total = Total;
    }

    public void setData(List<DataBean> Data) {
        this.data = Data;
    }

    public static class DataBean {
        /**
         * qid and Qt_Name have no annotation, so under Gson's default naming they bind only to
         * JSON keys spelled exactly qid and Qt_Name.
         */
        private int qid;
        private String Qt_Name;
        @SerializedName("Vid")
        private String vid;
        @SerializedName("VideoImg")
        private String videoImg;
        @SerializedName("Count")
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getSubtitleUrl() {
            return SubtitleUrl;
        }

        public void setSubtitleUrl(String subtitleUrl) {
            SubtitleUrl = subtitleUrl;
        }

        private String SubtitleUrl;

        public int getQid() {
            return qid;
        }

        public String getQt_Name() {
            // Concatenating with an empty string turns a null name into the four-letter text null,
            // so this getter never returns a Java null.
            return ""+Qt_Name;
        }

        public String getVid() {
            return vid;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public void setQid(int Qid) {
            this.qid = Qid;
        }

        public void setQt_Name(String Qt_Name) {
            this.Qt_Name = Qt_Name;
        }

        public void setVid(String Vid) {
            this.vid = Vid;
        }

        public void setVideoImg(String VideoImg) {
            this.videoImg = VideoImg;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        private int pageIndex;

        public String getSpeedStr() {
            return ""+speedStr;
        }

        public void setSpeedStr(String speedStr) {
            this.speedStr = speedStr;
        }

        /**
         * The initializer runs in the implicit no-argument constructor that Gson uses. An element
         * whose JSON has no speedStr key therefore keeps 1.0x. getSpeedStr uses the same
         * concatenation as getQt_Name, so a null value comes back as the text null.
         */
        private String speedStr = "1.0x";
    }
}
