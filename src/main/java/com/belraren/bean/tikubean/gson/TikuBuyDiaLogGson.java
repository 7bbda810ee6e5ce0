/*
 * Gson model for a purchase response whose Data object describes a module (Mid and its price,
 * discount price, amount and name) and an Et_ item (id, name and price), along with an open flag
 * and a Content text. The top level carries Total, Ext, Code and Message. Unlike the other
 * response model, neither class implements Serializable, so an instance cannot be passed as a
 * Serializable extra.
 */
package com.belraren.bean.tikubean.gson;

import com.google.gson.annotations.SerializedName;

public class TikuBuyDiaLogGson {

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

    public static class DataBean {

        @SerializedName("Mid")
        private int mid;
        /**
         * Prices are doubles, and an absent key leaves 0.0, which reads the same as a free item.
         */
        @SerializedName("M_Price")
        private double m_Price;
        @SerializedName("M_DiscountPrice")
        private double m_DiscountPrice;
        @SerializedName("M_Amount")
        private double m_Amount;
        @SerializedName("M_Name")
        private String m_Name;
        /**
         * Gson keys are case-sensitive, so this field matches "Et_id" but not "Et_Id", the key the
         * auth model uses.
         */
        @SerializedName("Et_id")
        private int et_id;
        @SerializedName("Et_Name")
        private String et_Name;
        @SerializedName("Et_Price")
        private double et_Price;
        private boolean Is_OpenMoudle;
        /**
         * A missing Content key leaves this null, so callers that use it as text must handle that.
         */
        private String Content;

        public int getMid() {
            return mid;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public double getM_Price() {
            return m_Price;
        }

        public void setM_Price(double m_Price) {
            this.m_Price = m_Price;
        }

        public double getM_DiscountPrice() {
            return m_DiscountPrice;
        }

        public void setM_DiscountPrice(double m_DiscountPrice) {
            this.m_DiscountPrice = m_DiscountPrice;
        }

        public double getM_Amount() {
            return m_Amount;
        }

        public void setM_Amount(double m_Amount) {
            this.m_Amount = m_Amount;
        }

        public String getM_Name() {
            return m_Name;
        }

        public void setM_Name(String m_Name) {
            this.m_Name = m_Name;
        }

        public int getEt_id() {
            return et_id;
        }

        public void setEt_id(int et_id) {
            this.et_id = et_id;
        }

        public String getEt_Name() {
            return et_Name;
        }

        public void setEt_Name(String et_Name) {
            this.et_Name = et_Name;
        }

        public double getEt_Price() {
            return et_Price;
        }

        public void setEt_Price(double et_Price) {
            this.et_Price = et_Price;
        }

        public boolean isIs_OpenMoudle() {
            return Is_OpenMoudle;
        }

        public void setIs_OpenMoudle(boolean Is_OpenMoudle) {
            this.Is_OpenMoudle = Is_OpenMoudle;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }
    }
}
