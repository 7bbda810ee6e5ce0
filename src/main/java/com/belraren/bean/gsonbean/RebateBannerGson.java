/*
 * Maps a response whose Code, Data, Ext, Message and Total keys are bound to lowercase Java fields
 * through Gson's @SerializedName, with Data a list of banner entries. Gson reads and writes the
 * fields directly, so the annotation strings, not the getter names, decide which JSON keys match;
 * renaming a key means changing the annotation.
 */
package com.belraren.bean.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RebateBannerGson {

    @SerializedName("Code")
    private String code;
    /**
     * Data stays null when the key is absent, so callers must check it before iterating.
     */
    @SerializedName("Data")
    private List<DataDTO> data;
    @SerializedName("Ext")
    private String ext;
    @SerializedName("Message")
    private String message;
    @SerializedName("Total")
    private int total;

    public String getCode() {
        return code;
    }

    public List<DataDTO> getData() {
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

    public void setData(List<DataDTO> data) {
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

        @SerializedName("Content")
        private String content;
        @SerializedName("Image")
        private String image;
        @SerializedName("QRCode")
        private String qRCode;
        @SerializedName("ShareUrl")
        private String shareUrl;

        private List<String> strs;

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }

        public String getQRCode() {
            return qRCode;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public List<String> getStrs() {
            return strs;
        }

        /**
         * getqRCode and setqRCode read and write the same qRCode field as getQRCode and setQRCode,
         * so either pair sees the other's changes.
         */
        public String getqRCode() {
            return qRCode;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setQRCode(String QRCode) {
            this.qRCode = QRCode;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setStrs(List<String> strs) {
            this.strs = strs;
        }

        public void setqRCode(String qRCode) {
            this.qRCode = qRCode;
        }
    }
}
