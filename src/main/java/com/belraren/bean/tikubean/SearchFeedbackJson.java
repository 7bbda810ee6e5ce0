/*
 * Holds a UID string, an int Id and a list of integers named TypeStr; the setter stores the given
 * list itself, so later changes to it by the caller show through getTypeStr.
 */
package com.belraren.bean.tikubean;

import java.util.List;

public class SearchFeedbackJson {
    private String UID;
    private int Id;
    private List<Integer> TypeStr;

    public int getId() {
        return Id;
    }

    public List<Integer> getTypeStr() {
        return TypeStr;
    }

    public String getUID() {
        return UID;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setTypeStr(List<Integer> typeStr) {
        TypeStr = typeStr;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }
}
