/*
 * Identifies one item to collect for a user by Qid, Tid and ModuleTypeId, plus a sign value; the
 * only constructor needs all five values at once.
 */
package com.belraren.bean.json;

public class AddCollectJsonBean {
    private String Uid;
    private int ModuleTypeId;
    private int Qid;
    private int Tid;
    private String sign;

    /**
     * Parameters come in the order uid, qid, tid, moduleTypeId, sign, which differs from the field
     * order, so positional calls must follow this list.
     */
    public AddCollectJsonBean(String uid, int qid, int tid, int moduleTypeId, String sign) {
        Uid = uid;
        Qid = qid;
        Tid = tid;
        ModuleTypeId = moduleTypeId;
        this.sign = sign;
    }

    public int getModuleTypeId() {
        return ModuleTypeId;
    }

    public int getQid() {
        return Qid;
    }

    public String getSign() {
        return sign;
    }

    public int getTid() {
        return Tid;
    }

    public String getUid() {
        return Uid;
    }

    public void setModuleTypeId(int moduleTypeId) {
        ModuleTypeId = moduleTypeId;
    }

    public void setQid(int qid) {
        Qid = qid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTid(int tid) {
        Tid = tid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }
}
