/*
 * Sends a per-question mastery level under one Rid: the outer object holds Rid and a list of
 * KnowledgesBean entries, each pairing a Qid with an int MasteryLevel.
 */
package com.belraren.bean.json;

import java.util.List;

public class SubStarJson {
    /**
     * Knowledges : [{"MasteryLevel":0,"Qid":0},{"MasteryLevel":1,"Qid":1}]
     * Rid : 0
     */

    private List<KnowledgesBean> Knowledges;
    private int Rid;

    public List<KnowledgesBean> getKnowledges() {
        return Knowledges;
    }

    public int getRid() {
        return Rid;
    }

    public void setKnowledges(List<KnowledgesBean> Knowledges) {
        this.Knowledges = Knowledges;
    }

    public void setRid(int Rid) {
        this.Rid = Rid;
    }

    /**
     * Both fields are primitive ints, so an entry built without calling its setters carries
     * MasteryLevel 0 and Qid 0, the same values as the first entry in the sample.
     */
    public static class KnowledgesBean {
        /**
         * MasteryLevel : 0
         * Qid : 0
         */

        private int MasteryLevel;
        private int Qid;

        public int getMasteryLevel() {
            return MasteryLevel;
        }

        public int getQid() {
            return Qid;
        }

        public void setMasteryLevel(int MasteryLevel) {
            this.MasteryLevel = MasteryLevel;
        }

        public void setQid(int Qid) {
            this.Qid = Qid;
        }
    }
}
