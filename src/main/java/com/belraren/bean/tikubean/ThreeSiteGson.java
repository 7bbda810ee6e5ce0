/*
 * Maps a response envelope whose Data key holds a list of DataBean entries, each with counts,
 * success counts, two averages and a list of integers. The @SerializedName annotations pair lower
 * camel fields with capitalised JSON keys. q_id, s_Id, MyAvg, CountryAvg and questionList have no
 * annotation, so Gson, under its default naming policy, looks for keys spelled exactly as those
 * fields. The classes only store and return values.
 */
package com.belraren.bean.tikubean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ThreeSiteGson {

    @SerializedName("Code")
    private String code;
    @SerializedName("Message")
    private String message;
    @SerializedName("Total")
    private int total;
    @SerializedName("Ext")
    private String ext;
    /**
     * A list here, where SubExamGsonBean holds a single object; null when the key is missing, so
     * check it before iterating.
     */
    @SerializedName("Data")
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static so Gson can create each entry without an outer ThreeSiteGson.
     */
    public static class DataBean {

        private int q_id;
        private int s_Id;
        @SerializedName("Name")
        private String name;
        /**
         * Count and Success, and their country counterparts, are raw ints; no ratio or average is
         * derived from them in this class.
         */
        @SerializedName("Count")
        private int count;
        @SerializedName("Success")
        private int success;
        @SerializedName("CountryCount")
        private int countryCount;
        @SerializedName("CountrySuccess")
        private int countrySuccess;
        /**
         * Unannotated and capitalised, so the expected keys are MyAvg and CountryAvg; setMyAvg
         * takes myAvg but writes this capitalised field.
         */
        private double MyAvg;
        private double CountryAvg;
        /**
         * Handed back as the stored reference, not a copy.
         */
        private List<Integer> questionList;

        public int getQ_id() {
            return q_id;
        }

        public void setQ_id(int q_id) {
            this.q_id = q_id;
        }

        public int getS_Id() {
            return s_Id;
        }

        public void setS_Id(int s_Id) {
            this.s_Id = s_Id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getSuccess() {
            return success;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        public int getCountryCount() {
            return countryCount;
        }

        public void setCountryCount(int countryCount) {
            this.countryCount = countryCount;
        }

        public int getCountrySuccess() {
            return countrySuccess;
        }

        public void setCountrySuccess(int countrySuccess) {
            this.countrySuccess = countrySuccess;
        }

        public double getMyAvg() {
            return MyAvg;
        }

        public void setMyAvg(double myAvg) {
            this.MyAvg = myAvg;
        }

        public double getCountryAvg() {
            return CountryAvg;
        }

        public void setCountryAvg(double CountryAvg) {
            this.CountryAvg = CountryAvg;
        }

        public List<Integer> getQuestionList() {
            return questionList;
        }

        public void setQuestionList(List<Integer> questionList) {
            this.questionList = questionList;
        }
    }
}
