package com.belraren.bean.gsonbean;

import java.util.List;

public class ProvinceGsonBean {

    private String Code;
    private List<String> Data;

    public String getCode() {
        return Code;
    }

    public List<String> getData() {
        return Data;
    }
}
