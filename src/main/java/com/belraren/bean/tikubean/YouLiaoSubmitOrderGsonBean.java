/*
 * Maps the reply to an order submission: the usual envelope, with Data giving the new order's Id
 * and OrderType. No annotations are used, so Gson's default naming takes each capitalised field
 * name as the JSON key. Missing keys leave null strings, and Total reads as 0.
 */
package com.belraren.bean.tikubean;

public class YouLiaoSubmitOrderGsonBean {

    /**
     * Code : 0
     * Data : {"Id":2820,"OrderType":"1"}
     * Ext : 成功
     * Message : 成功
     * Total : 0
     */

    private String Code;
    /**
     * Null when the reply has no Data object, so check getData() before asking for the order id.
     */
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

    /**
     * Both fields are strings. Gson's string adapter also accepts a JSON number, so an Id sent as
     * 2820 is read as the text "2820".
     */
    public static class DataBean {
        /**
         * Id : 2820
         * OrderType : 1
         */

        private String Id;
        private String OrderType;

        /**
         * Returns text. Callers that need a number must parse it themselves and handle null when
         * Id was absent.
         */
        public String getId() {
            return Id;
        }

        public String getOrderType() {
            return OrderType;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setOrderType(String OrderType) {
            this.OrderType = OrderType;
        }
    }
}
