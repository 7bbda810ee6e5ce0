package com.belraren.bean.json;

public class VerCodeJson {

    private String Phone;
    private String Type;
    private String sign;
    private String CaptchaVerifyParam;

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setCaptchaVerifyParam(String captchaVerifyParam) {
        CaptchaVerifyParam = captchaVerifyParam;
    }
}
