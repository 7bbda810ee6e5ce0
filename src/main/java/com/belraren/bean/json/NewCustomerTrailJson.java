/*
 * Pairs a Uid with a Tid, both kept as strings and null until set.
 */
package com.belraren.bean.json;

public class NewCustomerTrailJson {
    private String Uid;
    private String Tid;

    public String getTid() {
        return Tid;
    }

    public String getUid() {
        return Uid;
    }

    public void setTid(String tid) {
        Tid = tid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }
}
