package com.belraren.bean.ai;

public class FeedbackJson {

    private String rating;
    private String user;
    private String content;

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
