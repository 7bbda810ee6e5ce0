/*
 * Plain holder that pairs a question id with its right option and the user's selection. It has no
 * Gson annotations, so any JSON keys must match Qid, RightOption and UserSelect exactly.
 */
package com.belraren.bean.tikubean;

public class ExaminationData {
    private int Qid;
    private String RightOption;
    private String UserSelect;

    public int getQid() {
        return Qid;
    }

    public String getRightOption() {
        return RightOption;
    }

    public String getUserSelect() {
        return UserSelect;
    }

    public void setQid(int qid) {
        Qid = qid;
    }

    public void setRightOption(String rightOption) {
        RightOption = rightOption;
    }

    public void setUserSelect(String userSelect) {
        UserSelect = userSelect;
    }


}
