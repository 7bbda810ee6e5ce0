/*
 * Pairs a numeric Id with Notes text; Id reads 0 and Notes null until set.
 */
package com.belraren.bean.json;

public class AddNoteJson {
    private int Id;
    private String Notes;

    public int getId() {
        return Id;
    }

    public String getNotes() {
        return Notes;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }
}
