/*
 * Models a course discussion response: an envelope with Code, Ext, Message and Total around one
 * DataBean that holds the rating summary, the discussion entries and a per-score count table.
 * DataBean nests two element types, DiscussBean for individual posts and ScoreCountBean for score
 * buckets, and keeps each list as the exact object passed to its setter. None of the classes
 * derives or checks anything; every method reads or writes one field.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class CourseDiscussListGson {

    private String Code;
    private DataBean Data;
    private String Ext;
    private String Message;
    /**
     * Primitive int, so it reads 0 when never set.
     */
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

    /**
     * Discussion payload; it mixes summary values (AvgScore, Score, TotalCount, IsDiscuss) with
     * the two lists.
     */
    public static class DataBean {

        /**
         * AvgScore is a double while Score and every per-entry score are ints, so an average such
         * as 4.5 keeps its fraction but individual scores do not.
         */
        private double AvgScore;
        private String Content;
        private boolean IsDiscuss;
        private int Score;
        /**
         * TotalCount is stored independently and is not computed from DiscussList, so the two can
         * differ.
         */
        private int TotalCount;
        private List<DiscussBean> DiscussList;
        /**
         * Both lists are returned by reference and stay null until set, so callers that iterate
         * them need a null check.
         */
        private List<ScoreCountBean> ScoreCountList;

        public double getAvgScore() {
            return AvgScore;
        }

        public String getContent() {
            return Content;
        }

        public List<DiscussBean> getDiscussList() {
            return DiscussList;
        }

        public int getScore() {
            return Score;
        }

        public List<ScoreCountBean> getScoreCountList() {
            return ScoreCountList;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        /**
         * Boolean field IsDiscuss is exposed under the names isDiscuss and setDiscuss; it reads
         * false when never set.
         */
        public boolean isDiscuss() {
            return IsDiscuss;
        }

        public void setAvgScore(double AvgScore) {
            this.AvgScore = AvgScore;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public void setDiscuss(boolean IsDiscuss) {
            this.IsDiscuss = IsDiscuss;
        }

        public void setDiscussList(List<DiscussBean> DiscussList) {
            this.DiscussList = DiscussList;
        }

        public void setScore(int Score) {
            this.Score = Score;
        }

        public void setScoreCountList(List<ScoreCountBean> ScoreCountList) {
            this.ScoreCountList = ScoreCountList;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        /**
         * One discussion entry; Date is kept as text, so any ordering by date has to parse it
         * first.
         */
        public static class DiscussBean {

            private String Content;
            private String Date;
            private String Name;
            private String PicUrl;
            private int Score;

            public String getContent() {
                return Content;
            }

            public String getDate() {
                return Date;
            }

            public String getName() {
                return Name;
            }

            public String getPicUrl() {
                return PicUrl;
            }

            public int getScore() {
                return Score;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public void setDate(String Date) {
                this.Date = Date;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setPicUrl(String PicUrl) {
                this.PicUrl = PicUrl;
            }

            public void setScore(int Score) {
                this.Score = Score;
            }
        }

        /**
         * One bucket of the score table, pairing a score value with its count; its fields are
         * declared below its accessors, which changes nothing about how they work.
         */
        public static class ScoreCountBean {
            public int getCounts() {
                return Counts;
            }

            public int getScore() {
                return Score;
            }

            public void setCounts(int counts) {
                Counts = counts;
            }

            public void setScore(int score) {
                Score = score;
            }

            /**
             * Both ints default to 0, so a bucket that is never filled reads as score 0 with count
             * 0.
             */
            private int Counts;
            private int Score;
        }
    }
}
