/*
 * Holds a JSON result whose Data has the same TotalStudy, TodayStudy and ExamTimes keys as
 * LearnRecordGsonBean's Data. It adds Wisdom, RankMark, Ranking, a StudyTimeList of entries and an
 * ImgList of strings. Its ExamTimesDateBean has the same three keys as LearnRecordGsonBean's
 * ExamTimesBean, but it is a separate class, so values of one cannot be assigned to the other. The
 * capitalized field names are the JSON keys under Gson's default naming, and any absent key leaves
 * null, 0 or false.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class LearningRecordGson {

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

        private String Wisdom;
        /**
         * RankMark is a String while Ranking is an int. Ranking reads 0 when its key is absent,
         * which cannot be told apart from a sent 0, and a Ranking with a fraction fails the parse.
         */
        private String RankMark;
        private String TotalStudy;
        private String TodayStudy;
        private int Ranking;
        /**
         * The element type is ExamTimesDateBean, but the key stays ExamTimes, because Gson matches
         * the field name, not the class name.
         */
        private List<ExamTimesDateBean> ExamTimes;
        private List<StudyTimeBean> StudyTimeList;
        /**
         * ImgList holds the strings of a JSON array exactly as given, and stays null when the key
         * is absent.
         */
        private List<String> ImgList;

        public String getWisdom() {
            return Wisdom;
        }

        public void setWisdom(String Wisdom) {
            this.Wisdom = Wisdom;
        }

        public String getRankMark() {
            return RankMark;
        }

        public void setRankMark(String RankMark) {
            this.RankMark = RankMark;
        }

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

        public int getRanking() {
            return Ranking;
        }

        public void setRanking(int Ranking) {
            this.Ranking = Ranking;
        }

        public List<ExamTimesDateBean> getExamTimes() {
            return ExamTimes;
        }

        public void setExamTimes(List<ExamTimesDateBean> ExamTimes) {
            this.ExamTimes = ExamTimes;
        }

        public List<StudyTimeBean> getStudyTimeList() {
            return StudyTimeList;
        }

        public void setStudyTimeList(List<StudyTimeBean> StudyTimeList) {
            this.StudyTimeList = StudyTimeList;
        }

        public List<String> getImgList() {
            return ImgList;
        }

        public void setImgList(List<String> ImgList) {
            this.ImgList = ImgList;
        }

        public static class ExamTimesDateBean {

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

        /**
         * Each entry pairs two strings, StudyTime and TimeStr, kept as sent; nothing in this class
         * parses or links them.
         */
        public static class StudyTimeBean {

            private String StudyTime;
            private String TimeStr;

            public String getStudyTime() {
                return StudyTime;
            }

            public void setStudyTime(String StudyTime) {
                this.StudyTime = StudyTime;
            }

            public String getTimeStr() {
                return TimeStr;
            }

            public void setTimeStr(String TimeStr) {
                this.TimeStr = TimeStr;
            }
        }
    }
}
