/*
 * Holds Code, Uid and sign strings; the only constructor takes all three, so none can be skipped,
 * though nulls are accepted.
 */
package com.belraren.bean.json;

public class VerificationUserJson {

    private String Code;
    private String Uid;
    private String sign;

    /**
     * Parameter order is code, uid, sign, and all three are Strings, so swapped arguments still
     * compile.
     */
    public VerificationUserJson(String code, String uid, String sign) {
        Code = code;
        Uid = uid;
        this.sign = sign;
    }

    public String getCode() {
        return Code;
    }

    public String getSign() {
        return sign;
    }

    public String getUid() {
        return Uid;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUid(String uid) {
        Uid = uid;
    }
}
