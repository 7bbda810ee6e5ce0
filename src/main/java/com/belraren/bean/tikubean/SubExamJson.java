/*
 * Carries one submission record: identifiers, mode, timing, a completion flag, report text, a sign
 * string and a list of per-question answers, each behind a bare get/set pair. Both the outer class
 * and AnswerDataBean implement Serializable. A filled instance can therefore go through Java
 * serialization, provided the list object stored in AnswerData is serializable as well. Nothing is
 * computed or validated; every value is whatever was last set, or null, 0 or false if never set.
 */
package com.belraren.bean.tikubean;

import java.io.Serializable;
import java.util.List;

public class SubExamJson implements Serializable{

    private int ModuleTypeId;
    private int Rid;
    private int Mid;
    private String Uid;
    private String ExamMode;
    private int Eid;
    private int Scholarship;
    private String Tid;
    private int UseTime;
    private boolean Complete;
    private String Type;
    private String Report;
    /**
     * The list reference is stored and handed back as is, so edits through getAnswerData change
     * this object; it stays null until set.
     */
    private List<AnswerDataBean> AnswerData;
    /**
     * Unlike its neighbours, sign starts lower case; this class neither computes nor checks it.
     */
    private String sign;


    public int getModuleTypeId() {
        return ModuleTypeId;
    }

    public void setModuleTypeId(int ModuleTypeId) {
        this.ModuleTypeId = ModuleTypeId;
    }

    public int getRid() {
        return Rid;
    }

    public void setRid(int Rid) {
        this.Rid = Rid;
    }

    public int getMid() {
        return Mid;
    }

    public void setMid(int Mid) {
        this.Mid = Mid;
    }

    public String getUid() {
        return Uid;
    }

    public void setUid(String Uid) {
        this.Uid = Uid;
    }

    public String getExamMode() {
        return ExamMode;
    }

    public void setExamMode(String ExamMode) {
        this.ExamMode = ExamMode;
    }

    public int getEid() {
        return Eid;
    }

    public void setEid(int Eid) {
        this.Eid = Eid;
    }

    public int getScholarship() {
        return Scholarship;
    }

    public void setScholarship(int Scholarship) {
        this.Scholarship = Scholarship;
    }

    public String getTid() {
        return Tid;
    }

    public void setTid(String Tid) {
        this.Tid = Tid;
    }

    public int getUseTime() {
        return UseTime;
    }

    public void setUseTime(int UseTime) {
        this.UseTime = UseTime;
    }

    public boolean isComplete() {
        return Complete;
    }

    public void setComplete(boolean Complete) {
        this.Complete = Complete;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getReport() {
        return Report;
    }

    public void setReport(String Report) {
        this.Report = Report;
    }

    public List<AnswerDataBean> getAnswerData() {
        return AnswerData;
    }

    public void setAnswerData(List<AnswerDataBean> AnswerData) {
        this.AnswerData = AnswerData;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Static and Serializable, so entries can be built alone and written out with the outer
     * object's list.
     */
    public static class AnswerDataBean implements Serializable{

        private int Qid;
        private String RightOption;
        private String UserSelect;
        /**
         * Starts false, so a new entry is not selectable until setSelectAble(true) is called.
         */
        private boolean selectAble;

        public int getQid() {
            return Qid;
        }

        public void setQid(int Qid) {
            this.Qid = Qid;
        }

        // concatenation never yields null; an unset value becomes "null"
        public String getRightOption() {
            // So getRightOption().equals(getUserSelect()) cannot throw for an unset option; it
            // compares the text null instead.
            return RightOption + "";
        }

        public void setRightOption(String RightOption) {
            this.RightOption = RightOption;
        }

        public String getUserSelect() {
            return UserSelect;
        }

        public void setUserSelect(String UserSelect) {
            this.UserSelect = UserSelect;
        }

        public boolean isSelectAble() {
            return selectAble;
        }

        public void setSelectAble(boolean selectAble) {
            this.selectAble = selectAble;
        }
    }
}
