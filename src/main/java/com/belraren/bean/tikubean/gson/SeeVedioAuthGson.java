/*
 * Gson model for a response whose Data object holds an Et_Id, a parent id, an M_Id, an open flag
 * and a Times count, beside top-level Total, Ext, Code and Message values. Gson fills the fields
 * by reflection from the @SerializedName keys, and both levels implement Serializable so a parsed
 * instance can go through Java serialization.
 */
package com.belraren.bean.tikubean.gson;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SeeVedioAuthGson implements Serializable {

    @SerializedName("Data")
    private DataBean data;
    @SerializedName("Total")
    private int total;
    @SerializedName("Ext")
    private String ext;
    @SerializedName("Code")
    private String code;
    @SerializedName("Message")
    private String message;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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

    /**
     * Every field is a primitive, so any key missing from the JSON leaves 0 or false rather than
     * null.
     */
    public static class DataBean implements Serializable{

        @SerializedName("Et_Id")
        private int et_Id;
        private int Et_ParentId;
        @SerializedName("M_Id")
        private int m_Id;
        /**
         * A missing or null Is_Open key leaves this false.
         */
        @SerializedName("Is_Open")
        private boolean is_Open;
        @SerializedName("Times")
        private int times;

        public int getEt_Id() {
            return et_Id;
        }

        public void setEt_Id(int et_Id) {
            this.et_Id = et_Id;
        }

        public int getEt_ParentId() {
            return Et_ParentId;
        }

        public void setEt_ParentId(int Et_ParentId) {
            this.Et_ParentId = Et_ParentId;
        }

        public int getM_Id() {
            return m_Id;
        }

        public void setM_Id(int m_Id) {
            this.m_Id = m_Id;
        }

        /**
         * The getter is named isIs_Open to fit the JavaBean rule of an "is" prefix on boolean
         * getters.
         */
        public boolean isIs_Open() {
            return is_Open;
        }

        public void setIs_Open(boolean is_Open) {
            this.is_Open = is_Open;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }
    }
}
