/*
 * Holds an order submission result: Code, Message, Total and one DataBean with the Oid, PayAction
 * and PayType strings, each stored and returned unchanged by its accessors.
 */
package com.belraren.bean.gsonbean;

public class SubmitOrderGsonBean {

    private String Code;
    private DataBean Data;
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
     * All three fields are Strings with no checks, so an empty or null PayType is kept as is, and
     * this class neither validates it nor maps it to a payment path.
     */
    public static class DataBean {

        private String Oid;
        private String PayAction;
        private String PayType;

        public String getOid() {
            return Oid;
        }

        public void setOid(String Oid) {
            this.Oid = Oid;
        }

        public String getPayAction() {
            return PayAction;
        }

        public void setPayAction(String PayAction) {
            this.PayAction = PayAction;
        }

        public String getPayType() {
            return PayType;
        }

        public void setPayType(String PayType) {
            this.PayType = PayType;
        }
    }
}
