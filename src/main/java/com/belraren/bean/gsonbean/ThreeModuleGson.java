/*
 * Holds one parsed server reply: a status envelope plus a list of DataDTO rows. Every field
 * carries a SerializedName that maps a capitalised JSON key onto a lowercase Java field, with one
 * exception: mid. Changing an annotation string therefore stops that field from being filled,
 * while renaming the field itself is harmless. Both classes implement Serializable, so a parsed
 * reply can go through Java serialization only while everything it holds stays serializable. The
 * accessors only read and write fields, with no checks.
 */
package com.belraren.bean.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 今日任务 -> 今日视频/今日课件/今日点播
 */
public class ThreeModuleGson implements Serializable {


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
    /**
     * Total is a primitive, so a missing or null key leaves it at 0 rather than null.
     */
    @SerializedName("Total")
    private int total;
    /**
     * Data stays null when the reply has no Data key, so check it before iterating. Otherwise Gson
     * fills it with its own list instance.
     */
    @SerializedName("Data")
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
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

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * This class must stay Serializable because the outer class holds a List of it, and Java
     * serialization walks into each element.
     */
    public static class DataDTO implements Serializable {
        /**
         * Assessment : 0
         * Id : 2019288
         * Lock : 0
         * Name : 一、测评诊脉，问工欲善其事
         * Progress : 0
         * Rate : 0.00
         * Score : 0
         * Stars : 9
         * Stars2 : 10
         * Total : 0
         * Value : 0
         */

        @SerializedName("Assessment")
        private int assessment;
        /**
         * Id and the other int fields in this class fall back to 0 when their key is absent, so a
         * real 0 cannot be told apart from a missing value.
         */
        @SerializedName("Id")
        private int id;
        @SerializedName("Lock")
        private int lock;
        @SerializedName("Name")
        private String name;
        @SerializedName("Pic")
        private String pic;
        @SerializedName("Progress")
        private int progress;
        /**
         * Rate arrives as text such as "0.00", so numeric use needs an explicit parse. That parse
         * throws on null or malformed text.
         */
        @SerializedName("Rate")
        private String rate;
        @SerializedName("Score")
        private int score;
        /**
         * Stars and Stars2 are both ints, so a quotient such as 9 / 10 from the sample evaluates
         * to 0 unless one side is cast to double first. Dividing by a Stars2 of 0 in integer
         * arithmetic throws.
         */
        @SerializedName("Stars")
        private int stars;//已答题数
        @SerializedName("Stars2")
        private int stars2;//总题数
        @SerializedName("Total")
        private int total;
        @SerializedName("Value")
        private int value;

        public int getAssessment() {
            return assessment;
        }

        public int getId() {
            return id;
        }

        public int getLock() {
            return lock;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public int getProgress() {
            return progress;
        }

        public String getRate() {
            return rate;
        }

        public int getScore() {
            return score;
        }

        public int getStars() {
            return stars;
        }

        public int getStars2() {
            return stars2;
        }

        public int getTotal() {
            return total;
        }

        public int getValue() {
            return value;
        }

        public void setAssessment(int assessment) {
            this.assessment = assessment;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLock(int lock) {
            this.lock = lock;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setStars(int stars) {
            this.stars = stars;
        }

        public void setStars2(int stars2) {
            this.stars2 = stars2;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setValue(int value) {
            this.value = value;
        }

        /**
         * This field has no SerializedName, so under default naming Gson matches it only by its
         * exact name, mid, case-sensitively. It is declared after the accessors but is parsed and
         * serialized like the other fields.
         */
        private int mid;//微课id

        public void setMid(int mid) {
            this.mid = mid;
        }

        public int getMid() {
            return mid;
        }

    }
}
