/*
 * Carries a Uid, an Id and an int LvieId, which the only constructor sets in that order; setters
 * can replace each value afterwards.
 */
package com.belraren.bean.json;

public class SendGiftJson {
   private String Uid;
    private String Id;
    private int LvieId;

    public SendGiftJson(String uid, String id, int lvieId) {
        Uid = uid;
        Id = id;
        LvieId = lvieId;
    }

    public String getId() {
        return Id;
    }

    public int getLvieId() {
        return LvieId;
    }

    public String getUid() {
        return Uid;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setLvieId(int lvieId) {
        LvieId = lvieId;
    }

    public void setUid(String uid) {
        Uid = uid;
    }
}
