/*
 * Holds a parsed response whose Data object carries three strings: audition, intervalDays and
 * Number. Unlike its sibling beans, the envelope has no Ext field, so an Ext key in the JSON is
 * skipped.
 */
package com.belraren.bean.gsonbean;

public class IsOpenCourseGsonBean {

    private String Code;
    private DataBean Data;
    private String Message;
    private int Total;

    public String getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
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

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public static class DataBean {

        private String audition;
        /**
         * intervalDays and Number are stored as strings. Gson reads a JSON number into a String
         * field as its literal text, so 7 becomes "7", and callers parse it before doing
         * arithmetic.
         */
        private String intervalDays;
        private String Number;

        public String getAudition() {
            return audition;
        }

        public String getIntervalDays() {
            return intervalDays;
        }

        public String getNumber() {
            return Number;
        }

        public void setAudition(String audition) {
            this.audition = audition;
        }

        public void setIntervalDays(String intervalDays) {
            this.intervalDays = intervalDays;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }
    }
}
