/*
 * Holds a contents string, a list of file strings, and int id and qid; Gson maps each lowercase
 * field to the capitalized key named in its @SerializedName.
 */
package com.belraren.bean.json;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateQuestionsNoteJson {
    /**
     * Renaming a Java field is harmless because the annotation fixes the key, but changing the
     * annotation string changes the key Gson reads and writes.
     */
    @SerializedName("Contents")
    private String contents;
    @SerializedName("Files")
    private List<String> files;
    @SerializedName("Id")
    private int id;
    @SerializedName("Qid")
    private int qid;

    public String getContents() {
        return contents;
    }

    public List<String> getFiles() {
        return files;
    }

    public int getId() {
        return id;
    }

    public int getQid() {
        return qid;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQid(int qid) {
        this.qid = qid;
    }
}
