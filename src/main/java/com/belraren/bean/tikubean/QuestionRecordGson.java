/*
 * Maps a Gson-parsed response whose Data holds two ranking numbers, a ranking text, a list of head
 * image URL strings and a list of per-day entries, each a Day string with a numeric Count. The
 * envelope repeats the Code, Ext, Message and Total fields, and all access goes through plain
 * getters and setters with no checks.
 */
package com.belraren.bean.tikubean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionRecordGson {

    @SerializedName("Code")
    private String code;
    @SerializedName("Data")
    private DataBean data;
    @SerializedName("Ext")
    private String ext;
    @SerializedName("Message")
    private String message;
    @SerializedName("Total")
    private int total;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getExt() {
        return ext;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class DataBean {

        private String RankingContent;
        @SerializedName("RankingCountry")
        private int rankingCountry;
        @SerializedName("RankingDay")
        private int rankingDay;
        /**
         * Both lists are bound by their exact field names, questionDays and headImgUrls, and stay
         * null when the key is absent.
         */
        private List<QuestionDaysBean> questionDays;
        private List<String> headImgUrls;

        public List<String> getHeadImgUrls() {
            return headImgUrls;
        }

        public List<QuestionDaysBean> getQuestionDays() {
            return questionDays;
        }

        public String getRankingContent() {
            return RankingContent;
        }

        public int getRankingCountry() {
            return rankingCountry;
        }

        public int getRankingDay() {
            return rankingDay;
        }

        public void setHeadImgUrls(List<String> headImgUrls) {
            this.headImgUrls = headImgUrls;
        }

        public void setQuestionDays(List<QuestionDaysBean> questionDays) {
            this.questionDays = questionDays;
        }

        public void setRankingContent(String rankingContent) {
            RankingContent = rankingContent;
        }

        public void setRankingCountry(int rankingCountry) {
            this.rankingCountry = rankingCountry;
        }

        public void setRankingDay(int rankingDay) {
            this.rankingDay = rankingDay;
        }

        /**
         * One day's entry; Day is kept as the raw string sent, with no parsing into a date type
         * here.
         */
        public static class QuestionDaysBean {

            @SerializedName("Day")
            private String day;
            /**
             * Boxed Double, so a missing or null Count yields null; unboxing it into a double, for
             * example in arithmetic, throws NullPointerException, so check it first.
             */
            @SerializedName("Count")
            private Double count;

            public String getDay() {
                return day;
            }

            public Double getCount() {
                return count;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public void setCount(Double count) {
                this.count = count;
            }
        }
    }
}
