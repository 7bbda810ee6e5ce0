package com.belraren.bean.gsonbean;

/**
 * One question, in the shape of an answer-card entry.
 */
public class QuestionGsonBean {

    private String Code;
    private String Ext;
    private String Message;
    private AnserCardGsonBean.DataBean Data;

    public String getCode() {
        return Code;
    }

    public String getExt() {
        return Ext;
    }

    public String getMessage() {
        return Message;
    }

    public AnserCardGsonBean.DataBean getData() {
        return Data;
    }
}
