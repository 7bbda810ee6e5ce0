/*
 * Selects one address to delete by its int Id for a given Uid and sign value; Id reads 0 until
 * set.
 */
package com.belraren.bean.json;

public class DelAddressJson {
    private String Uid;
    private int Id;
    private String sign;

    public int getId() {
        return Id;
    }

    public String getSign() {
        return sign;
    }

    public String getUid() {
        return Uid;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUid(String uid) {
        Uid = uid;
    }
}
