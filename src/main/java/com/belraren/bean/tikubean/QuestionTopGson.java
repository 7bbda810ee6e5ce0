/*
 * Maps a Gson-parsed response whose Data is a JSON array rather than one object, read into a list
 * of DataBean entries, each holding a UID, a name, a count, a ranking number and a head image URL
 * string. The envelope's Total field is separate from the list and is not checked against its
 * size.
 */
package com.belraren.bean.tikubean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionTopGson {

    @SerializedName("Code")
    private String code;
    /**
     * Entries keep whatever order the array arrives in; nothing here sorts them by Ranking.
     */
    @SerializedName("Data")
    private List<DataBean> data;
    @SerializedName("Ext")
    private String ext;
    @SerializedName("Message")
    private String message;
    @SerializedName("Total")
    private int total;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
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
         * The field is named uID but its accessors are getUID and setUID; Gson binds it by the UID
         * key regardless of the Java name.
         */
        @SerializedName("UID")
        private String uID;
        @SerializedName("Name")
        private String name;
        @SerializedName("Count")
        private int count;
        /**
         * Ranking is an int read as sent; like Count it is 0 when absent.
         */
        @SerializedName("Ranking")
        private int ranking;
        @SerializedName("HeadImgUrl")
        private String headImgUrl;

        public int getCount() {
            return count;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getName() {
            return name;
        }

        public int getRanking() {
            return ranking;
        }

        public String getUID() {
            return uID;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public void setUID(String UID) {
            this.uID = UID;
        }
    }
}
