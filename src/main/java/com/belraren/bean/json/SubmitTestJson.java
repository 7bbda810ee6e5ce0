/*
 * Carries a test submission: a list of AnswerSheetsBean entries, one per question, plus the
 * Complete, Id, UseTime and rid values. Complete is an int here rather than a boolean, so whatever
 * values mark completion are chosen by the caller. Every accessor passes values straight through,
 * so list order and Index values are whatever the caller supplies.
 */
package com.belraren.bean.json;

import java.util.List;

public class SubmitTestJson {

    /**
     * AnswerSheets : [{"Index":0,"MasteryLevel":0,"Qid":0,"RightOption":"string","UserSelect":"string"},{"Index":1,"MasteryLevel":1,"Qid":1,"RightOption":"string","UserSelect":"string"}]
     * Complete : 0
     * Id : 0
     * UseTime : 0
     */

    private List<AnswerSheetsBean> AnswerSheets;
    private int Complete;
    private int Id;
    private int UseTime;
    /**
     * rid is the only lowercase field and is absent from the sample above; under field-name
     * mapping its key is spelled rid, not Rid.
     */
    private int rid;

    public List<AnswerSheetsBean> getAnswerSheets() {
        return AnswerSheets;
    }

    public int getComplete() {
        return Complete;
    }

    public int getId() {
        return Id;
    }

    public int getRid() {
        return rid;
    }

    public int getUseTime() {
        return UseTime;
    }

    public void setAnswerSheets(List<AnswerSheetsBean> AnswerSheets) {
        this.AnswerSheets = AnswerSheets;
    }

    public void setComplete(int Complete) {
        this.Complete = Complete;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public void setUseTime(int UseTime) {
        this.UseTime = UseTime;
    }

    /**
     * Per-question row holding three ints, Index, MasteryLevel and Qid, and two strings,
     * RightOption and UserSelect; nothing here checks that UserSelect matches RightOption or that
     * Index values are unique.
     */
    public static class AnswerSheetsBean {
        /**
         * Index : 0
         * MasteryLevel : 0
         * Qid : 0
         * RightOption : string
         * UserSelect : string
         */

        private int Index;
        private int MasteryLevel;
        private int Qid;
        private String RightOption;
        private String UserSelect;

        public int getIndex() {
            return Index;
        }

        public int getMasteryLevel() {
            return MasteryLevel;
        }

        public int getQid() {
            return Qid;
        }

        public String getRightOption() {
            return RightOption;
        }

        public String getUserSelect() {
            return UserSelect;
        }

        public void setIndex(int Index) {
            this.Index = Index;
        }

        public void setMasteryLevel(int MasteryLevel) {
            this.MasteryLevel = MasteryLevel;
        }

        public void setQid(int Qid) {
            this.Qid = Qid;
        }

        public void setRightOption(String RightOption) {
            this.RightOption = RightOption;
        }

        public void setUserSelect(String UserSelect) {
            this.UserSelect = UserSelect;
        }
    }
}
