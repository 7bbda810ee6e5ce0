/*
 * Holds a response envelope whose Data is a list of entries, each pairing a Keyword string with an
 * Explain string. Fields use capitalized names, so a mapper that binds by field name expects keys
 * spelled the same way, such as Keyword and Explain.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class RebateIntroduceGsonBean {

    private String Code;
    private String Ext;
    private String Message;
    /**
     * Total is a primitive int and reads 0 when never set, while the object fields read null.
     */
    private int Total;
    private List<DataBean> Data;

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

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setData(List<DataBean> Data) {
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

        private String Explain;
        private String Keyword;

        public String getExplain() {
            return Explain;
        }

        public String getKeyword() {
            return Keyword;
        }

        public void setExplain(String Explain) {
            this.Explain = Explain;
        }

        public void setKeyword(String Keyword) {
            this.Keyword = Keyword;
        }
    }
}
