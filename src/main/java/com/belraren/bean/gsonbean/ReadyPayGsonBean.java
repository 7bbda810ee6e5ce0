/*
 * Holds a response envelope: a Code, a Message, an integer Total and a single nested Data object
 * carrying one aliPay string, all plain storage filled by setters or a reflective JSON mapper.
 */
package com.belraren.bean.gsonbean;

public class ReadyPayGsonBean {

    private String Code;
    private DataBean Data;
    private String Message;
    /**
     * Total is a primitive, so it reads 0 rather than null when never set.
     */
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

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public static class DataBean {

        private String aliPay;

        public String getAliPay() {
            return aliPay;
        }

        public void setAliPay(String aliPay) {
            this.aliPay = aliPay;
        }
    }
}
