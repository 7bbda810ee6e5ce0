/*
 * Holds a UserId string and an int Type for a share request; Type defaults to 0.
 */
package com.belraren.bean.json;

public class NotesShareJson {
    private String UserId;
    private int Type;

    public int getType() {
        return Type;
    }

    public String getUserId() {
        return UserId;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
