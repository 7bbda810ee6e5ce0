/*
 * Carries two request values, a Uid string and a commodity id, both supplied by the constructor so
 * an instance is complete once built; the setters can still replace them.
 */
package com.belraren.bean.gsonbean;

public class RechargeJson {
    private String Uid;
    private int YltBeanCommodityId;

    public RechargeJson(String uid, int yltBeanCommodityId) {
        Uid = uid;
        YltBeanCommodityId = yltBeanCommodityId;
    }

    public String getUid() {
        return Uid;
    }

    public int getYltBeanCommodityId() {
        return YltBeanCommodityId;
    }

    public void setUid(String Uid) {
        this.Uid = Uid;
    }

    public void setYltBeanCommodityId(int YltBeanCommodityId) {
        this.YltBeanCommodityId = YltBeanCommodityId;
    }
}
