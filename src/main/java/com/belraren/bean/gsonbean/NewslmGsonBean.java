/*
 * Response envelope of a Code, a Message and an int Total around a list of DataBean entries. Each
 * entry holds two ints, ID and PX, and the string NEWS_LM, and all accessors pass values through
 * unchanged.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class NewslmGsonBean {
    public String Code;
    /**
     * Null until assigned and independent of Total, so check it before iterating.
     */
    public List<DataBean> Data;
    public String Message;
    public int Total;

    public String getCode() {
        return Code;
    }

    public List<DataBean> getData() {
        return Data;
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
        Data = data;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public static class DataBean {
        /**
         * ID and PX default to 0 when never set, the same as an explicit zero.
         */
        public int ID;
        public int PX;
        public String NEWS_LM;

        public int getID() {
            return ID;
        }

        public String getNEWS_LM() {
            return NEWS_LM;
        }

        public int getPX() {
            return PX;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setNEWS_LM(String NEWS_LM) {
            this.NEWS_LM = NEWS_LM;
        }

        public void setPX(int PX) {
            this.PX = PX;
        }
    }
}
