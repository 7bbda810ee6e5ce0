/*
 * Holds a discussion entry that Gson writes to, or reads from, a JSON object with the keys
 * Contents, Id, ReplyId and Files.
 */
package com.belraren.bean.tikubean.discuss;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionsSubmitDiscussJson {


    /**
     * Contents : 测试图片
     * Files : ["string"]
     * ID : ID
     * ReplyId : 0
     */

    @SerializedName("Contents")
    private String contents;
    /**
     * Written under the key "Id". An unset int goes out as 0, never omitted.
     */
    @SerializedName("Id")
    private int id;
    @SerializedName("ReplyId")
    private int replyId;
    /**
     * With Gson's default settings a null list is left out of the output, while an empty list is
     * written as [].
     */
    @SerializedName("Files")
    private List<String> files;

    public String getContents() {
        return contents;
    }

    public List<String> getFiles() {
        return files;
    }

    public int getId() {
        return id;
    }

    public int getReplyId() {
        return replyId;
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

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }
}
