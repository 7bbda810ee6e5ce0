/*
 * Envelope of Code, Data, Ext, Message and Total, where Data is a list of DataBean rows each
 * holding Mid, Tid, Title, Uid and count. No @SerializedName is used, so any field-name based
 * mapping matches keys to these names exactly, capitals included.
 */
package com.belraren.bean.tikubean;

import java.util.List;

public class CollectGsonBean {

    private String Code;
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

    /**
     * count is lowercase unlike its siblings, so its key is count, not Count; Mid, Tid and count
     * are ints and read as 0 when unset, while Title and Uid read as null.
     */
    public static class DataBean {
        private int Mid;
        private int Tid;
        private String Title;
        private String Uid;
        private int count;

        public int getCount() {
            return count;
        }

        public int getMid() {
            return Mid;
        }

        public int getTid() {
            return Tid;
        }

        public String getTitle() {
            return Title;
        }

        public String getUid() {
            return Uid;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setMid(int Mid) {
            this.Mid = Mid;
        }

        public void setTid(int Tid) {
            this.Tid = Tid;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setUid(String Uid) {
            this.Uid = Uid;
        }
    }
}
