/*
 * Holds a status envelope (Code, Message, Total, Ext) around a list of DataBean items, each with a
 * title, an integer day count and an expiration string. Values are stored exactly as received, and
 * nothing parses or checks them.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class ExamTimeGson {

    private String Code;
    private String Message;
    private int Total;
    private String Ext;
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public String getExt() {
        return Ext;
    }

    public void setExt(String Ext) {
        this.Ext = Ext;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String Title;
        /**
         * An int that defaults to 0 when the key is missing, so a real 0 and an absent value look
         * the same.
         */
        private int IntervalDays;
        /**
         * Kept as raw text. Any date parsing or comparison with IntervalDays is left to the
         * caller.
         */
        private String Expiration;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getIntervalDays() {
            return IntervalDays;
        }

        public void setIntervalDays(int IntervalDays) {
            this.IntervalDays = IntervalDays;
        }

        public String getExpiration() {
            return Expiration;
        }

        public void setExpiration(String Expiration) {
            this.Expiration = Expiration;
        }
    }
}
