package com.belraren.bean.gsonbean;

public class UserCoinGson {

    private String Code;
    private int Data;

    public String getCode() {
        return Code;
    }

    public int getData() {
        return Data;
    }
}
