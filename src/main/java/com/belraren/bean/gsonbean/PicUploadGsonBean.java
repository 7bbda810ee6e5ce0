/*
 * Holds the reply to a picture upload: Code, Message, Total and Data as a list of strings, with
 * plain getters and setters and no logic.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class PicUploadGsonBean {

    private String Code;
    private String Message;
    private int Total;
    /**
     * Null until setData runs; getData returns this same list, not a copy.
     */
    private List<String> Data;

    public String getCode() {
        return Code;
    }

    public List<String> getData() {
        return Data;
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

    public void setData(List<String> data) {
        Data = data;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setTotal(int total) {
        Total = total;
    }
}
