/*
 * Holds a parsed app-configuration response: the Code, Message, Total and Ext fields wrap a
 * DataBean with one boolean flag and one URL string.
 */
package com.belraren.bean.gsonbean;

public class AppConfigGson {

    private String Code;
    private DataBean Data;
    private String Ext;
    private String Message;
    private int Total;

    public String getCode() {
        return Code;
    }

    public DataBean getData() {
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

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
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

    public static class DataBean {

        /**
         * The field is named isGray while its accessors are isGray and setGray. A mapper that
         * binds by field name therefore looks for the key isGray, not Gray.
         */
        private boolean isGray;
        /**
         * Stored as given, with no URL validation, and null when unset.
         */
        private String scholarshipurl;

        public String getScholarshipurl() {
            return scholarshipurl;
        }

        public boolean isGray() {
            return isGray;
        }

        public void setGray(boolean gray) {
            isGray = gray;
        }

        public void setScholarshipurl(String scholarshipurl) {
            this.scholarshipurl = scholarshipurl;
        }
    }

}
