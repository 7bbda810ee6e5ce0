/*
 * Holds a parsed response whose DataBean carries two ints, Expend and Occasion, a tip string, and
 * three lists: PrizeBean entries, RoolCallBean entries and rule strings. Several getters in the
 * nested classes prepend an empty string, so they return text even when the field is null. The
 * lists themselves are returned as stored and are null when their keys are absent.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class CoinLotteryGson {

    private String Code;
    private DataBean Data;
    private String Ext;
    private String Message;
    private int Total;

    public String getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public String getExt() {
        return Ext;
    }

    public String getMessage() {
        return Message;
    }

    public int getTotal() {
        return Total;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setExt(String Ext) {
        this.Ext = Ext;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public static class DataBean {

        /**
         * Expend and Occasion are ints, so absent keys give 0, and nothing here relates one to the
         * other.
         */
        private int Expend;
        private String ExpendTip;
        private int Occasion;
        private List<PrizeBean> Prize;
        /**
         * The field and its accessors say RollCall, while the element type is RoolCallBean. The
         * field name is the key, so only the class name can change without affecting parsing.
         */
        private List<RoolCallBean> RollCall;
        /**
         * Rule is a list of plain strings and is null when the key is absent.
         */
        private List<String> Rule;

        public List<String> getRule() {
            return Rule;
        }

        public void setRule(List<String> rule) {
            Rule = rule;
        }

        public int getExpend() {
            return Expend;
        }

        public String getExpendTip() {
            return ExpendTip;
        }

        public int getOccasion() {
            return Occasion;
        }

        public List<PrizeBean> getPrize() {
            return Prize;
        }

        public List<RoolCallBean> getRollCall() {
            return RollCall;
        }

        public void setExpend(int Expend) {
            this.Expend = Expend;
        }

        public void setExpendTip(String ExpendTip) {
            this.ExpendTip = ExpendTip;
        }

        public void setOccasion(int Occasion) {
            this.Occasion = Occasion;
        }

        public void setPrize(List<PrizeBean> Prize) {
            this.Prize = Prize;
        }

        public void setRollCall(List<RoolCallBean> RollCall) {
            this.RollCall = RollCall;
        }

        public static class PrizeBean {

            /**
             * id, k and v are lowercase, unlike most keys in this file, so they match lowercase
             * keys.
             */
            private String id;
            private String k;
            private String v;

            public String getId() {
                // Concatenating with an empty string turns a null field into the four-letter text
                // null instead of returning null; for example, an entry without id gives null as
                // text from getId, and the same holds for getK and getV.
                return ""+id;
            }

            public String getK() {
                return ""+k;
            }

            public String getV() {
                return ""+v;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setK(String k) {
                this.k = k;
            }

            public void setV(String v) {
                this.v = v;
            }
        }

        public static class RoolCallBean {

            private String Avatar;
            private String Name;
            private String Note;

            /**
             * getAvatar uses the same concatenation, while getName and getNote return their fields
             * unchanged and so can return null.
             */
            public String getAvatar() {
                return ""+Avatar;
            }

            public String getName() {
                return Name;
            }

            public String getNote() {
                return Note;
            }

            public void setAvatar(String Avatar) {
                this.Avatar = Avatar;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setNote(String Note) {
                this.Note = Note;
            }
        }
    }
}
