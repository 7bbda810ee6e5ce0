/*
 * Holds one question-statistics response: a code, message, extra text and total envelope around a
 * single DataBean. DataBean groups answer counts, rate strings, a difficulty value, video fields
 * and a tag list. No method computes anything, so the rates are never derived from the counts and
 * a caller gets exactly the stored values.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class StaticQuestionGson {

    private String Code;
    /**
     * Null until set, so nested reads need a check first.
     */
    private DataBean Data;
    private String Ext;
    private String Message;
    /**
     * int total, so it reads 0 when unset.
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
     * Counts such as AnswerYes, AnswerError, SuccessTimes and TotalAnswer are ints that read 0
     * when unset, while CorrectRate, ErrorRate and SuccessAvg are Strings that are never
     * recomputed from them; for example, setting AnswerYes to 3 and TotalAnswer to 4 leaves
     * CorrectRate unchanged, so the two can disagree.
     */
    public static class DataBean {

        private int AnswerError;
        private int AnswerYes;
        private String CorrectRate;
        /**
         * The only double in the bean; 0.0 when unset.
         */
        private double Difficulty;
        private String ErrorRate;
        private int QuestionTimes;
        private String SuccessAvg;
        private int SuccessTimes;
        private int TotalAnswer;
        private String VideoDes;
        private String VideoId;
        private String VideoPic;
        /**
         * A lower-case field name, unlike its capitalised neighbours; getTags returns the stored
         * list itself, which may be null.
         */
        private List<String> tags;

        public int getAnswerError() {
            return AnswerError;
        }

        public int getAnswerYes() {
            return AnswerYes;
        }

        public String getCorrectRate() {
            return CorrectRate;
        }

        public double getDifficulty() {
            return Difficulty;
        }

        public String getErrorRate() {
            return ErrorRate;
        }

        public int getQuestionTimes() {
            return QuestionTimes;
        }

        public String getSuccessAvg() {
            return SuccessAvg;
        }

        public int getSuccessTimes() {
            return SuccessTimes;
        }

        public int getTotalAnswer() {
            return TotalAnswer;
        }

        public String getVideoDes() {
            return VideoDes;
        }

        public String getVideoId() {
            return VideoId;
        }

        public String getVideoPic() {
            return VideoPic;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setAnswerError(int AnswerError) {
            this.AnswerError = AnswerError;
        }

        public void setAnswerYes(int AnswerYes) {
            this.AnswerYes = AnswerYes;
        }

        public void setCorrectRate(String CorrectRate) {
            this.CorrectRate = CorrectRate;
        }

        public void setDifficulty(double Difficulty) {
            this.Difficulty = Difficulty;
        }

        public void setErrorRate(String ErrorRate) {
            this.ErrorRate = ErrorRate;
        }

        public void setQuestionTimes(int QuestionTimes) {
            this.QuestionTimes = QuestionTimes;
        }

        public void setSuccessAvg(String SuccessAvg) {
            this.SuccessAvg = SuccessAvg;
        }

        public void setSuccessTimes(int SuccessTimes) {
            this.SuccessTimes = SuccessTimes;
        }

        public void setTotalAnswer(int TotalAnswer) {
            this.TotalAnswer = TotalAnswer;
        }

        public void setVideoDes(String VideoDes) {
            this.VideoDes = VideoDes;
        }

        public void setVideoId(String VideoId) {
            this.VideoId = VideoId;
        }

        public void setVideoPic(String VideoPic) {
            this.VideoPic = VideoPic;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }
    }
}
