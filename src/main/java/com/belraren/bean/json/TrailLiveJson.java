/*
 * Two string fields, Uid and Wid; the setters assign without this because the lowercase parameter
 * names differ from the fields.
 */
package com.belraren.bean.json;

// 直播小节-试听权限验证接口json类
public class TrailLiveJson {
    private String Uid;
    private String Wid;

    public String getUid() {
        return Uid;
    }

    public String getWid() {
        return Wid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    public void setWid(String wid) {
        Wid = wid;
    }
}
