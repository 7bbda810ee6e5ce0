/*
 * Reports Info text against an entry identified by the int Qid, which is 0 by default.
 */
package com.belraren.bean.json;

public class RepairJson {
    private int Qid;
    private String Info;

    public String getInfo() {
        return Info;
    }

    public int getQid() {
        return Qid;
    }

    public void setInfo(String info) {
        Info = info;
    }

    public void setQid(int qid) {
        Qid = qid;
    }
}
