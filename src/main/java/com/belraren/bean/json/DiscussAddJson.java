/*
 * Holds a review's Content text, the GId it refers to and an int Score. No range is enforced on
 * Score, so any int is accepted.
 */
package com.belraren.bean.json;

public class DiscussAddJson {
    private String Content;
    private String GId;
    private int Score;

    public String getContent() {
        return Content;
    }

    public String getGId() {
        return GId;
    }

    public int getScore() {
        return Score;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setGId(String GId) {
        this.GId = GId;
    }

    public void setScore(int score) {
        Score = score;
    }
}
