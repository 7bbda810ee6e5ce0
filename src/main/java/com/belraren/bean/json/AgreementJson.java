/*
 * Carries a Uid and a sign value, which the only constructor sets together, plus an optional wid
 * that stays null unless setWid is called.
 */
package com.belraren.bean.json;

public class AgreementJson {
    private String Uid;
    private String wid;
    private String sign;

    public AgreementJson(String uid, String sign) {
        Uid = uid;
        this.sign = sign;
    }

    public String getSign() {
        return sign;
    }

    public String getUid() {
        return Uid;
    }

    public String getWid() {
        return wid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}
