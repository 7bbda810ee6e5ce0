/*
 * Attaches feedback Content to a question identified by an int Id, which reads 0 until set.
 */
package com.belraren.bean.json;

public class QuestionFeedbackJson {
    private int Id;
    private String Content;

    public String getContent() {
        return Content;
    }

    public int getId() {
        return Id;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setId(int id) {
        Id = id;
    }
}
