/*
 * Holds one footnote as an id plus its text, filled by setters, from a fastjson JSONObject, or by
 * appending pieces of text.
 */
package com.belraren.bean.epub;

import com.alibaba.fastjson.JSONObject;

public class FootNoteEntity {

    /**
     *
     id : "page28_fn1"
     content : "[1] A famous 19th century actor. "
     */

    private String id;
    private String content;

    /**
     * Concatenates onto the stored text; if content is still null, Java string concatenation puts
     * the text null before the appended part.
     */
    public void appentContent(String content) {
        this.content += content;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    /**
     * Reads the "id" and "content" keys; a null object leaves both fields as they were.
     */
    public void initObj(JSONObject object) {
        if (object != null) {
            setId(object.getString("id"));
            setContent(object.getString("content"));
        }
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "FootNoteEntity{" +
                "id='" + id + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
