package com.belraren.bean;

/**
 * Posted by the captcha page: the verification data and the page function to call back.
 */
public class IconVerBean {

    private String data;
    private String callback;

    public String getData() {
        return data;
    }

    public String getCallback() {
        return callback;
    }
}
