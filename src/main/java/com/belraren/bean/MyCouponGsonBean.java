/*
 * Holds a coupon response: a code, a message, extra text and a total, alongside a list of DataBean
 * entries that each describe one coupon's amount, state, title, type and validity period. Every
 * member is a plain field with a getter and setter, so nothing is checked or derived here and
 * callers read back exactly what was stored.
 */
package com.belraren.bean;

import java.util.List;

public class MyCouponGsonBean {

    /**
     * Field names start with capitals; any mapper that binds keys to field names by reflection
     * would expect keys with this exact casing, so renaming a field changes which key it reads.
     */
    private String Code;
    /**
     * Data stays null until set, and getData returns the stored list itself, so changes made
     * through it show up here.
     */
    private List<DataBean> Data;
    private String Ext;
    private String Message;
    private int Total;

    public String getCode() {
        return Code;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public String getExt() {
        return Ext;
    }

    public String getMessage() {
        return Message;
    }

    public int getTotal() {
        return Total;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setData(List<DataBean> data) {
        this.Data = data;
    }

    public void setExt(String ext) {
        Ext = ext;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public static class DataBean {

        private String Amount;
        /**
         * State is an int while StateTxt is a separate string; nothing here keeps the number and
         * its text in step.
         */
        private int State;
        private String StateTxt;
        private String Tip;
        private String Title;
        private String Type;
        private String TypeTxt;
        private String ValidityPeriod;

        public String getAmount() {
            return Amount;
        }

        public int getState() {
            return State;
        }

        public String getStateTxt() {
            return StateTxt;
        }

        public String getTip() {
            return Tip;
        }

        public String getTitle() {
            return Title;
        }

        public String getType() {
            return Type;
        }

        public String getTypeTxt() {
            return TypeTxt;
        }

        public String getValidityPeriod() {
            return ValidityPeriod;
        }

        public void setAmount(String amount) {
            Amount = amount;
        }

        public void setState(int state) {
            State = state;
        }

        public void setStateTxt(String stateTxt) {
            StateTxt = stateTxt;
        }

        public void setTip(String tip) {
            Tip = tip;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public void setType(String type) {
            Type = type;
        }

        public void setTypeTxt(String typeTxt) {
            TypeTxt = typeTxt;
        }

        public void setValidityPeriod(String validityPeriod) {
            ValidityPeriod = validityPeriod;
        }
    }
}
