/*
 * Holds a flat response whose Data payload is a single int next to Code, Total, Message and Ext.
 */
package com.belraren.bean.gsonbean;

public class ClockGsonBean {

    private String Code;
    private int Total;
    private String Message;
    private String Ext;
    /**
     * Data is a primitive int, so an object that never received a value holds 0, the same as an
     * explicit 0.
     */
    private int Data;

    public String getCode() {
        return Code;
    }

    public int getTotal() {
        return Total;
    }

    public String getMessage() {
        return Message;
    }

    public String getExt() {
        return Ext;
    }

    public int getData() {
        return Data;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setExt(String Ext) {
        this.Ext = Ext;
    }

    public void setData(int Data) {
        this.Data = Data;
    }
}
