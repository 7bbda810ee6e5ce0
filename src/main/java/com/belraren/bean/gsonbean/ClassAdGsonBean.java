/*
 * Holds a parsed response carrying a single DataBean with three strings, Option1, Pic and Url,
 * inside the Code, Message and Total envelope.
 */
package com.belraren.bean.gsonbean;

public class ClassAdGsonBean {

    private String Code;
    private DataBean Data;
    private String Message;
    private int Total;

    public String getCode() {
        return Code;
    }

    public DataBean getData() {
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

    public void setData(DataBean data) {
        Data = data;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setTotal(int total) {
        Total = total;
    }

    /**
     * Data is one object, not a list. Its three strings are stored exactly as received, and Url
     * and Pic are not checked for format here.
     */
    public static class DataBean {

        private String Option1;
        private String Pic;
        private String Url;

        public String getOption1() {
            return Option1;
        }

        public String getPic() {
            return Pic;
        }

        public String getUrl() {
            return Url;
        }

        public void setOption1(String Option1) {
            this.Option1 = Option1;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }
    }
}
