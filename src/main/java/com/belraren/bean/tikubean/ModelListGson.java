/*
 * Models a parsed response whose Data is an array of entries. Each entry is a DataBean with
 * Et_-prefixed fields, an image URL, two VIP flags and a count. The outer class and DataBean
 * implement Serializable, so a parsed list can go through Java serialization. With no
 * serialVersionUID declared, the JVM derives one from the class shape. Gson fills each field
 * reflectively by its @SerializedName or, for Count and IsUserVIP, by the bare field name.
 */
package com.belraren.bean.tikubean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ModelListGson implements Serializable {

    @SerializedName("Code")
    private String code;
    @SerializedName("Ext")
    private String ext;
    @SerializedName("Message")
    private String message;
    @SerializedName("Total")
    private int total;
    /**
     * This list is null when the response omits Data. Total is parsed separately and is never
     * checked against the list's size.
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

    public void setCode(String Code) {
        this.code = Code;
    }

    public void setExt(String Ext) {
        this.ext = Ext;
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

    public static class DataBean implements Serializable {

        private int Count;
        @SerializedName("Et_Complete")
        private String et_Complete;
        @SerializedName("Et_ID")
        private int et_ID;
        @SerializedName("Et_Level")
        private int et_Level;
        @SerializedName("Et_Name")
        private String et_Name;
        /**
         * et_Price is a double here but an int in FamousTeacherQuestionGson's TypeListViewsBean. A
         * value such as 9.5 under this key therefore parses here but is rejected there.
         */
        @SerializedName("Et_Price")
        private double et_Price;
        @SerializedName("Et_Px")
        private int et_Px;
        @SerializedName("Et_Share")
        private int et_Share;
        @SerializedName("Et_ValidityTime")
        private String et_ValidityTime;
        @SerializedName("ImgUrl")
        private String imgUrl;
        /**
         * isVIP is an int taken from the IsVIP key, while IsUserVIP below is a boolean under its
         * own key. The two are parsed independently, and nothing here keeps them in step.
         */
        @SerializedName("IsVIP")
        private int isVIP;
        @SerializedName("M_ID")
        private int m_ID;
        @SerializedName("Etp_ID")
        private int etp_ID;
        /**
         * IsUserVIP has no annotation and binds to the key IsUserVIP. Its accessors are named
         * isUserVIP and setUserVIP, and Gson does not call them.
         */
        private boolean IsUserVIP;

        public int getCount() {
            return Count;
        }

        public String getEt_Complete() {
            return et_Complete;
        }

        public int getEt_ID() {
            return et_ID;
        }

        public int getEt_Level() {
            return et_Level;
        }

        public String getEt_Name() {
            return et_Name;
        }

        public double getEt_Price() {
            return et_Price;
        }

        public int getEt_Px() {
            return et_Px;
        }

        public int getEt_Share() {
            return et_Share;
        }

        public String getEt_ValidityTime() {
            return et_ValidityTime;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getIsVIP() {
            return isVIP;
        }

        public int getM_ID() {
            return m_ID;
        }

        public int getEtp_ID() {
            return etp_ID;
        }

        public boolean isUserVIP() {
            return IsUserVIP;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public void setEt_Complete(String Et_Complete) {
            this.et_Complete = Et_Complete;
        }

        public void setEt_ID(int Et_ID) {
            this.et_ID = Et_ID;
        }

        public void setEt_Level(int Et_Level) {
            this.et_Level = Et_Level;
        }

        public void setEt_Name(String Et_Name) {
            this.et_Name = Et_Name;
        }

        public void setEt_Price(double Et_Price) {
            this.et_Price = Et_Price;
        }

        public void setEt_Px(int Et_Px) {
            this.et_Px = Et_Px;
        }

        public void setEt_Share(int Et_Share) {
            this.et_Share = Et_Share;
        }

        public void setEt_ValidityTime(String Et_ValidityTime) {
            this.et_ValidityTime = Et_ValidityTime;
        }

        public void setImgUrl(String ImgUrl) {
            this.imgUrl = ImgUrl;
        }

        public void setIsVIP(int IsVIP) {
            this.isVIP = IsVIP;
        }

        public void setM_ID(int M_ID) {
            this.m_ID = M_ID;
        }

        public void setEtp_ID(int Etp_ID) {
            this.etp_ID = Etp_ID;
        }

        public void setUserVIP(boolean UserVIP) {
            IsUserVIP = UserVIP;
        }
    }
}
