/*
 * Mirrors the reply to an add-address request, where Data is a bare integer rather than an object;
 * field names match the capitalized JSON keys directly.
 */
package com.belraren.bean.gsonbean;

public class AddAddressGsonbean {

    private String Code;
    /**
     * As a primitive int, Data reads 0 when the key is absent.
     */
    private int Data;
    private String Message;
    private int Total;

    public String getCode() {
        return Code;
    }

    public int getData() {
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

    public void setData(int Data) {
        this.Data = Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }
}
