/*
 * Holds a status-style record made of a code, a message, an extra text field and two int counters,
 * Total and Data, each reached through a plain getter and setter.
 */
package com.belraren.bean.epub;

public class DefaultIntGsonBean {

    /**
     * Code :
     * Message :
     * Total : 0
     * Data : 0
     * Ext :
     */

    private String Code;
    private String Message;
    /**
     * Total and Data are primitive ints, so an instance where they were never set reports 0 rather
     * than null.
     */
    private int Total;
    private int Data;
    private String Ext;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public int getData() {
        return Data;
    }

    public void setData(int data) {
        Data = data;
    }

    public String getExt() {
        return Ext;
    }

    public void setExt(String ext) {
        Ext = ext;
    }
}
