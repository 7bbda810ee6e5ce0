/*
 * Holds a parsed list of Integral records. The envelope's Data list holds entries with an integer
 * Action, a Date string, a Title and an integer Value. Neither class implements Serializable, so
 * this object cannot go through Java object serialization as it stands.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class IntegralRecordGson {

    private String Code;
    private String Ext;
    private String Message;
    private int Total;
    private List<DataBean> Data;

    public String getCode() {
        return Code;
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

    public List<DataBean> getData() {
        return Data;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setExt(String Ext) {
        this.Ext = Ext;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Action and Value are primitive ints, so a missing key reads as 0 and cannot be told
         * apart from an explicit 0.
         */
        private int Action;
        /**
         * Date is the raw string from the response. No parsing is done here.
         */
        private String Date;
        private String Title;
        private int Value;

        public int getAction() {
            return Action;
        }

        public String getDate() {
            return Date;
        }

        public String getTitle() {
            return Title;
        }

        public int getValue() {
            return Value;
        }

        public void setAction(int Action) {
            this.Action = Action;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setValue(int Value) {
            this.Value = Value;
        }
    }
}
