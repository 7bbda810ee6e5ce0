/*
 * Holds a reply made of a code, a message, extra text, an integer Data value and a Total count.
 * The public fields are also reachable through getters and setters that do no checks, and the two
 * int fields read 0 until set.
 */
package com.belraren.bean.epub;

public class SubMarkGsonBean {
    public String Code;
    /**
     * Data is an int, so it can carry only a whole number, never text or a list.
     */
    public int Data;
    public String Ext;
    public String Message;
    public int Total;
    public String getCode() {
        return Code;
    }

    public int getData() {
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

    public void setData(int Data) {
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
}
