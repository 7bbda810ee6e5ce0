/*
 * Holds a JSON result whose Data carries TotalStudy and TodayStudy as strings, plus an ExamTimes
 * list of entries. Each entry has a Title, an Expiration string and an IntervalDays count. No
 * field has @SerializedName, so under Gson's default naming each name must match its capitalized
 * JSON key exactly, and missing keys leave nulls and zeros.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class LearnRecordGsonBean {

    private String Code;
    private DataBean Data;
    private String Ext;
    private String Message;
    private int Total;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getExt() {
        return Ext;
    }

    public void setExt(String Ext) {
        this.Ext = Ext;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public static class DataBean {

        /**
         * Both study totals are kept as the raw strings from the JSON, so any arithmetic needs
         * parsing first.
         */
        private String TotalStudy;
        private String TodayStudy;
        /**
         * Null, not empty, when ExamTimes is absent. getExamTimes returns this same list object
         * rather than a copy.
         */
        private List<ExamTimesBean> ExamTimes;

        public String getTotalStudy() {
            return TotalStudy;
        }

        public void setTotalStudy(String TotalStudy) {
            this.TotalStudy = TotalStudy;
        }

        public String getTodayStudy() {
            return TodayStudy;
        }

        public void setTodayStudy(String TodayStudy) {
            this.TodayStudy = TodayStudy;
        }

        public List<ExamTimesBean> getExamTimes() {
            return ExamTimes;
        }

        public void setExamTimes(List<ExamTimesBean> ExamTimes) {
            this.ExamTimes = ExamTimes;
        }

        public static class ExamTimesBean {

            /**
             * Expiration is a String and IntervalDays an int, and nothing in this class computes
             * one from the other.
             */
            private String Expiration;
            private int IntervalDays;
            private String Title;

            public String getExpiration() {
                return Expiration;
            }

            public void setExpiration(String Expiration) {
                this.Expiration = Expiration;
            }

            public int getIntervalDays() {
                return IntervalDays;
            }

            public void setIntervalDays(int IntervalDays) {
                this.IntervalDays = IntervalDays;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }
        }
    }
}
