/*
 * Holds an envelope of Code, Message, Ext and Total plus a single DataBean rather than a list.
 * DataBean carries Id and OrderType as strings and MoudleType as an int. Keys match field names as
 * written, so MoudleType must keep that spelling to be filled.
 */
package com.belraren.bean.tikubean;

public class CreateVIPOrderGson {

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
        private String Id;
        /**
         * MoudleType is a primitive int, so it reads as 0 when never set, while Data stays null
         * until setData is called.
         */
        private int MoudleType;
        private String OrderType;

        public String getId() {
            return Id;
        }

        public int getMoudleType() {
            return MoudleType;
        }

        public String getOrderType() {
            return OrderType;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setMoudleType(int MoudleType) {
            this.MoudleType = MoudleType;
        }

        public void setOrderType(String OrderType) {
            this.OrderType = OrderType;
        }
    }
}
