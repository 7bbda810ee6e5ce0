package com.belraren.bean.ai;

import java.util.List;

public class SuggestGson {

    private String result;
    private List<String> data;

    public String getResult() {
        return result;
    }

    public List<String> getData() {
        return data;
    }
}
