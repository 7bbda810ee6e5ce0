package com.belraren.bean;

public class AnalyzeQuestionJson {

    private String Url;

    public void setUrl(String url) {
        Url = url;
    }
}
