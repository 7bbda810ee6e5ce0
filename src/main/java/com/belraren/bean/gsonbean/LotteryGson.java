/*
 * Maps a response with the same Code, Data, Ext, Message and Total envelope, where Data holds an
 * Id and a Lucky flag. Fields have no annotations, so their names are the JSON keys. Unlike the
 * login classes, it does not implement Serializable.
 */
package com.belraren.bean.gsonbean;

public class LotteryGson {

    private String Code;
    private DataBean Data;
    private String Ext;
    private String Message;
    private int Total;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getExt() {
        return Ext;
    }

    public void setExt(String Ext) {
        this.Ext = Ext;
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

    /**
     * Static so Gson can build it alone. Lucky is false when the key is missing.
     */
    public static class DataBean {

        private String Id;
        private boolean Lucky;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public boolean isLucky() {
            return Lucky;
        }

        public void setLucky(boolean Lucky) {
            this.Lucky = Lucky;
        }
    }
}
