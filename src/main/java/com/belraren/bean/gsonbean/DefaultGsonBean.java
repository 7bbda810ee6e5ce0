/*
 * Models a response whose payload is plain text: Code, Message, an int Total and a String Data,
 * each only read and written through one getter and one setter.
 */
package com.belraren.bean.gsonbean;

public class DefaultGsonBean {

    private String Code;
    /**
     * Data is a String here, so a payload carried in it has to be parsed by the caller.
     */
    private String Data;
    private String Message;
    private int Total;

    public String getCode() {
        return Code;
    }

    public String getData() {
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

    public void setData(String Data) {
        this.Data = Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }
}
