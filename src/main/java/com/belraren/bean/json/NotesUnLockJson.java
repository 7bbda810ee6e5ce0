/*
 * Names an item to unlock for a user by an int NotesId and an int Type.
 */
package com.belraren.bean.json;

public class NotesUnLockJson {
    /**
     * These are the values meant for setType (1, 2 and 3), but nothing stops setType from storing
     * any other int.
     */
    public static final int type_smallpaper=1;
    public static final int type_video=2;
    public static final int type_test=3;
    private String UserId;
    private int NotesId;
    private int Type;

    public int getNotesId() {
        return NotesId;
    }

    public int getType() {
        return Type;
    }

    public String getUserId() {
        return UserId;
    }

    public void setNotesId(int notesId) {
        NotesId = notesId;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
