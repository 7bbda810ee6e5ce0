/*
 * Holds the reply to a trial application: Code, Message, Ext and Total plus Data, which here is a
 * single int rather than an object or list.
 */
package com.belraren.bean.gsonbean;

/**
 * json格式转换 --> 申请试用bean
 */

public class ApplyTrialBean {
    private String Code;
    /**
     * Primitive int, so an absent value reads as 0 and cannot be told apart from an actual 0.
     */
    private int Data;
    private String Ext;
    private String Message;
    private int Total;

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

    public void setCode(String code) {
        Code = code;
    }

    public void setData(int data) {
        Data = data;
    }

    public void setExt(String ext) {
        Ext = ext;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setTotal(int total) {
        Total = total;
    }
}
