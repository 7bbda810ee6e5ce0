/*
 * Lists the Wid strings to remove for a Uid; the list is stored and returned as the same object,
 * so a caller's later edits show through.
 */
package com.belraren.bean.json;

import java.util.List;

public class DelCartJson {
    private String Uid;
    private List<String> Wid;

    public String getUid() {
        return Uid;
    }

    public List<String> getWid() {
        return Wid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    public void setWid(List<String> wid) {
        Wid = wid;
    }
}
