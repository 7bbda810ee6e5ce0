/*
 * Wraps a list of entries, each a SVIPFeedBacksDTO holding an Id, a QNumber and an ANumber, a UID,
 * an AContent text and a CreateTime string. Gson maps the nested fields to the capitalized keys in
 * their @SerializedName annotations.
 */
package com.belraren.bean.json;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SVIPCommitJson {
    private List<SVIPFeedBacksDTO> sVIPFeedBacks;

    public List<SVIPFeedBacksDTO> getSVIPFeedBacks() {
        return sVIPFeedBacks;
    }

    public void setSVIPFeedBacks(List<SVIPFeedBacksDTO> sVIPFeedBacks) {
        this.sVIPFeedBacks = sVIPFeedBacks;
    }

    /**
     * Static nested class, so instances can be created without an enclosing SVIPCommitJson.
     */
    public static class SVIPFeedBacksDTO {
        @SerializedName("Id")
        private int id;
        @SerializedName("QNumber")
        private int qNumber;
        @SerializedName("ANumber")
        private int aNumber;
        @SerializedName("UID")
        private String uID;
        @SerializedName("AContent")
        private String aContent;
        /**
         * CreateTime is kept as a string and is never parsed here.
         */
        @SerializedName("CreateTime")
        private String createTime;

        public String getAContent() {
            return aContent;
        }

        public int getANumber() {
            return aNumber;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public int getQNumber() {
            return qNumber;
        }

        public String getUID() {
            return uID;
        }

        public void setAContent(String aContent) {
            this.aContent = aContent;
        }

        public void setANumber(int aNumber) {
            this.aNumber = aNumber;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setQNumber(int qNumber) {
            this.qNumber = qNumber;
        }

        public void setUID(String uID) {
            this.uID = uID;
        }
    }
}
