/*
 * Pairs a Feedback text with the Wid string it concerns; both are null until their setters run.
 */
package com.belraren.bean.json;

public class FeedbackJson {
    private String Wid;
    private String Feedback;

    public String getFeedback() {
        return Feedback;
    }

    public String getWid() {
        return Wid;
    }

    public void setFeedback(String feedback) {
        Feedback = feedback;
    }

    public void setWid(String wid) {
        Wid = wid;
    }
}
