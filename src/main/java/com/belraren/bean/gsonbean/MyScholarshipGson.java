/*
 * Maps a JSON response whose Data is a single object rather than an array. The envelope fields
 * Code, Message, Ext and Total sit beside one DataBean, which holds a list of
 * ScholarshipValuesBean entries, and each entry has its own list of ReferenceValueBean pairs.
 * There are no @SerializedName annotations, so under Gson's default naming each capitalized field
 * name is itself the JSON key, and renaming a field means it is no longer filled. Apart from
 * getUnit, every accessor passes its field through unchanged.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class MyScholarshipGson {

    private String Code;
    private String Message;
    private String Ext;
    private int Total;
    private DataBean Data;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getExt() {
        return Ext;
    }

    public void setExt(String Ext) {
        this.Ext = Ext;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String ChallengeTime;
        /**
         * A double, so a missing MyScholarship reads as 0.0. State is an int and likewise defaults
         * to 0.
         */
        private double MyScholarship;
        private int State;
        private String Remarks;
        /**
         * Null when the key is absent. Each entry pairs an int Value with Txt and Unit strings and
         * an optional list of reference values.
         */
        private List<ScholarshipValuesBean> ScholarshipValues;

        public String getChallengeTime() {
            return ChallengeTime;
        }

        public void setChallengeTime(String ChallengeTime) {
            this.ChallengeTime = ChallengeTime;
        }

        public double getMyScholarship() {
            return MyScholarship;
        }

        public void setMyScholarship(double MyScholarship) {
            this.MyScholarship = MyScholarship;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String Remarks) {
            this.Remarks = Remarks;
        }

        public List<ScholarshipValuesBean> getScholarshipValues() {
            return ScholarshipValues;
        }

        public void setScholarshipValues(List<ScholarshipValuesBean> ScholarshipValues) {
            this.ScholarshipValues = ScholarshipValues;
        }

        public static class ScholarshipValuesBean {

            private String Unit;
            private String Txt;
            private int Value;
            private List<ReferenceValueBean> ReferenceValue;

            /**
             * Concatenating with an empty string turns a null Unit into the text "null" and
             * otherwise returns the same characters, so callers never receive null here. For
             * example, "kg" comes back as "kg", and a missing unit comes back as "null".
             */
            public String getUnit() {
                return Unit+"";
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public String getTxt() {
                return Txt;
            }

            public void setTxt(String Txt) {
                this.Txt = Txt;
            }

            public int getValue() {
                return Value;
            }

            public void setValue(int Value) {
                this.Value = Value;
            }

            public List<ReferenceValueBean> getReferenceValue() {
                return ReferenceValue;
            }

            public void setReferenceValue(List<ReferenceValueBean> ReferenceValue) {
                this.ReferenceValue = ReferenceValue;
            }

            /**
             * A plain Value and Txt pair. Nothing here links it to its parent's Value, so any
             * comparison between the two is left to the caller.
             */
            public static class ReferenceValueBean {

                private int Value;
                private String Txt;

                public int getValue() {
                    return Value;
                }

                public void setValue(int Value) {
                    this.Value = Value;
                }

                public String getTxt() {
                    return Txt;
                }

                public void setTxt(String Txt) {
                    this.Txt = Txt;
                }
            }
        }
    }
}
