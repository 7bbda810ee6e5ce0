/*
 * Groups a Uid, an Oid, a PayType and an OrderType as strings; unlike ReadyPayJson, it carries no
 * sign field. Nothing here checks that the type strings hold known values.
 */
package com.belraren.bean.json;

public class CompleteOrderJson {
    private String Uid;
    private String PayType;
    private String OrderType;
    private String Oid;

    public String getOid() {
        return Oid;
    }

    public String getOrderType() {
        return OrderType;
    }

    public String getPayType() {
        return PayType;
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

    public void setUid(String uid) {
        Uid = uid;
    }
}
