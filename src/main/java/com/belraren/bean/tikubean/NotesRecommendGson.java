/*
 * Maps a Gson-parsed response whose Data is a single object describing one item: its id, name,
 * picture string and three counts named FinishedCount, NoFinishedCount and Sum. The outer envelope
 * repeats the Code, Ext, Message and Total shape, and every field is bound by its @SerializedName
 * key rather than by the Java name.
 */
package com.belraren.bean.tikubean;

import com.google.gson.annotations.SerializedName;

public class NotesRecommendGson {

    @SerializedName("Code")
    private String code;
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

    /**
     * Nothing here links the three counts; Sum is read as sent and is not computed from
     * FinishedCount and NoFinishedCount, so callers wanting them to agree must check themselves.
     */
    public static class DataBean {

        /**
         * Every int field falls back to 0 when its key is missing or null, so a 0 cannot be told
         * apart from an absent value.
         */
        @SerializedName("FinishedCount")
        private int finishedCount;
        @SerializedName("Id")
        private int id;
        @SerializedName("Name")
        private String name;
        @SerializedName("NoFinishedCount")
        private int noFinishedCount;
        @SerializedName("Pic")
        private String pic;
        @SerializedName("Sum")
        private int sum;

        public int getFinishedCount() {
            return finishedCount;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getNoFinishedCount() {
            return noFinishedCount;
        }

        public String getPic() {
            return pic;
        }

        public int getSum() {
            return sum;
        }

        public void setFinishedCount(int finishedCount) {
            this.finishedCount = finishedCount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNoFinishedCount(int noFinishedCount) {
            this.noFinishedCount = noFinishedCount;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }
    }
}
