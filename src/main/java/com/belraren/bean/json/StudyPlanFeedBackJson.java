/*
 * Collects a TypeId, five separate int scores (Score1 to Score5) and a free-text Feedback. The
 * scores are independent fields rather than an array, so a sixth score would need a new field plus
 * its getter and setter.
 */
package com.belraren.bean.json;

public class StudyPlanFeedBackJson {
    /**
     * TypeId : 0
     * Score1 : 0
     * Score2 : 0
     * Score3 : 0
     * Score4 : 0
     * Score5 : 0
     * Feedback : 0
     */

    private int TypeId;
    /**
     * Setters store any int, and nothing keeps scores within a range; an unset score reads as 0,
     * the same as an explicit 0.
     */
    private int Score1;
    private int Score2;
    private int Score3;
    private int Score4;
    private int Score5;
    private String Feedback;

    public String getFeedback() {
        return Feedback;
    }

    public int getScore1() {
        return Score1;
    }

    public int getScore2() {
        return Score2;
    }

    public int getScore3() {
        return Score3;
    }

    public int getScore4() {
        return Score4;
    }

    public int getScore5() {
        return Score5;
    }

    public int getTypeId() {
        return TypeId;
    }

    public void setFeedback(String feedback) {
        Feedback = feedback;
    }

    public void setScore1(int score1) {
        Score1 = score1;
    }

    public void setScore2(int score2) {
        Score2 = score2;
    }

    public void setScore3(int score3) {
        Score3 = score3;
    }

    public void setScore4(int score4) {
        Score4 = score4;
    }

    public void setScore5(int score5) {
        Score5 = score5;
    }

    public void setTypeId(int typeId) {
        TypeId = typeId;
    }
}
