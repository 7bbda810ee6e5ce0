package com.belraren.bean.gsonbean;

public class UserPhoneGsonBean {

    private String Code;
    private String Message;
    private String Data;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public String getData() {
        return Data;
    }
}
