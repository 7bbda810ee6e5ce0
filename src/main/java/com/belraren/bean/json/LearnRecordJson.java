/*
 * Records one study entry: a Vid reference, a StudyType string, and two int values, Scholarship
 * and StudyTime.
 */
package com.belraren.bean.json;

public class LearnRecordJson {
    private String Vid;
    private String StudyType;
    /**
     * Both ints default to 0 and accept any value, negatives included, because the setters assign
     * without checks.
     */
    private int Scholarship;
    private int StudyTime;

    public int getScholarship() {
        return Scholarship;
    }

    public int getStudyTime() {
        return StudyTime;
    }

    public String getStudyType() {
        return StudyType;
    }

    public String getVid() {
        return Vid;
    }

    public void setScholarship(int scholarship) {
        Scholarship = scholarship;
    }

    public void setStudyTime(int studyTime) {
        StudyTime = studyTime;
    }

    public void setStudyType(String studyType) {
        StudyType = studyType;
    }

    public void setVid(String vid) {
        Vid = vid;
    }
}
