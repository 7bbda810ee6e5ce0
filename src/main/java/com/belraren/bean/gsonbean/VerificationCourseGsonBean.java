package com.belraren.bean.gsonbean;

public class VerificationCourseGsonBean {

    private String Code;
    private String Message;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }
}
