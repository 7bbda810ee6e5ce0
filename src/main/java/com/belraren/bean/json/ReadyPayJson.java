/*
 * Carries a Uid, an Oid, a PayType, an OrderType and a Sign value, all as strings; these are the
 * fields of CompleteOrderJson plus Sign.
 */
package com.belraren.bean.json;

public class ReadyPayJson {
    private String Uid;
    private String PayType;
    private String OrderType;
    private String Oid;
    /**
     * Here the field is spelled Sign with a capital S, whereas the other classes in this package
     * use lower-case sign.
     */
    private String Sign;

    public String getOid() {
        return Oid;
    }

    public String getOrderType() {
        return OrderType;
    }

    public String getPayType() {
        return PayType;
    }

    public String getSign() {
        return Sign;
    }

    public String getUid() {
        return Uid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    public void setSign(String sign) {
        Sign = sign;
    }

    public void setUid(String uid) {
        Uid = uid;
    }
}
