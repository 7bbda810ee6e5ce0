/*
 * Carries a submitted answer sheet together with the sign and vid strings as one request body. The
 * outer object holds one AnswerSheetBean, which in turn holds a list of AnswerDataBean entries,
 * one per question, so the nesting follows the sample shown in the field comments. Every accessor
 * reads or writes its field directly with no checks, so nulls and empty lists pass through
 * unchanged.
 */
package com.belraren.bean.json;

import java.util.List;

public class SubPagerJson {
    /**
     * AnswerSheet : {"AnswerData":[{"Qid":0,"RightOption":"string","UserSelect":"string"},{"Qid":0,"RightOption":"string","UserSelect":"string"}],"Complete":true,"Eid":0,"Rid":0,"Tid":"string","Type":"string","Uid":"string"}
     * sign : string
     * vid : string
     */

    private AnswerSheetBean AnswerSheet;
    /**
     * Field names keep the exact spelling and case of the keys in the sample above, with sign and
     * vid lowercase, so renaming one would change the key it matches under field-name mapping.
     */
    private String sign;
    private String vid;

    public AnswerSheetBean getAnswerSheet() {
        return AnswerSheet;
    }

    public String getSign() {
        return sign;
    }

    public String getVid() {
        return vid;
    }

    public void setAnswerSheet(AnswerSheetBean AnswerSheet) {
        this.AnswerSheet = AnswerSheet;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    /**
     * Being static, this nested class can be created without an enclosing SubPagerJson instance.
     */
    public static class AnswerSheetBean {
        /**
         * AnswerData : [{"Qid":0,"RightOption":"string","UserSelect":"string"},{"Qid":0,"RightOption":"string","UserSelect":"string"}]
         * Complete : true
         * Eid : 0
         * Rid : 0
         * Tid : string
         * Type : string
         * Uid : string
         */

        private List<AnswerDataBean> AnswerData;
        /**
         * Complete is a primitive boolean, so an unset value reads as false rather than null, and
         * its getter follows the isComplete form used for booleans.
         */
        private boolean Complete;
        /**
         * Eid and Rid are primitive ints and read as 0 when never set, so an unset value cannot be
         * told apart from a real 0.
         */
        private int Eid;
        private int Rid;
        private String Tid;
        private String Type;
        private String Uid;

        public List<AnswerDataBean> getAnswerData() {
            return AnswerData;
        }

        public int getEid() {
            return Eid;
        }

        public int getRid() {
            return Rid;
        }

        public String getTid() {
            return Tid;
        }

        public String getType() {
            return Type;
        }

        public String getUid() {
            return Uid;
        }

        public boolean isComplete() {
            return Complete;
        }

        public void setAnswerData(List<AnswerDataBean> AnswerData) {
            this.AnswerData = AnswerData;
        }

        public void setComplete(boolean Complete) {
            this.Complete = Complete;
        }

        public void setEid(int Eid) {
            this.Eid = Eid;
        }

        public void setRid(int Rid) {
            this.Rid = Rid;
        }

        public void setTid(String Tid) {
            this.Tid = Tid;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public void setUid(String Uid) {
            this.Uid = Uid;
        }

        /**
         * One answered question: an int Qid plus RightOption and UserSelect as plain strings;
         * nothing here compares the two.
         */
        public static class AnswerDataBean {
            /**
             * Qid : 0
             * RightOption : string
             * UserSelect : string
             */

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
}
