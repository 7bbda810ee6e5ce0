/*
 * Names one order by Oid for a given Uid, together with a sign value; all three are strings
 * exposed through plain getters and setters.
 */
package com.belraren.bean.json;

public class CancelOrderJson {
   private String Uid;
    private String Oid;
    private String sign;

    public String getOid() {
        return Oid;
    }

    public String getSign() {
        return sign;
    }

    public String getUid() {
        return Uid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUid(String uid) {
        Uid = uid;
    }
}
