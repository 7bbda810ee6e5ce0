/*
 * Holds one parsed answer-list response: Code, Message and Total around a list of DataBean
 * summaries. Each summary gives an answer's title, description, author, time and counters. The
 * class stores values only, with no checks or conversion. Its DataBean has fewer fields than
 * AnswerDetailsGsonBean.DataBean, which adds content, pictures, replies and share fields.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class AnswerListGsonBean {

    private String Code;
    private String Message;
    private int Total;
    /**
     * Data is null, not empty, when unset. Total is stored separately, and nothing here ties it to
     * Data's size.
     */
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public int getTotal() {
        return Total;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One list entry. Its int counters default to 0, IsCollect to false and its strings to null
     * when unset.
     */
    public static class DataBean {

        private int CollectCount;
        private String Description;
        private String HeadPortrait;
        private int Id;
        private boolean IsCollect;
        private String Nickname;
        private int ReplyCount;
        /**
         * Time is kept as a String, so no date parsing or time-zone handling happens here; sorting
         * or comparing by time needs parsing first.
         */
        private String Time;
        private String Title;
        private int ViewCount;

        public int getCollectCount() {
            return CollectCount;
        }

        public String getDescription() {
            return Description;
        }

        public String getHeadPortrait() {
            return HeadPortrait;
        }

        public int getId() {
            return Id;
        }

        /**
         * Named isIsCollect because the boolean is prefix is added to a field name that already
         * starts with Is.
         */
        public boolean isIsCollect() {
            return IsCollect;
        }

        public String getNickname() {
            return Nickname;
        }

        public int getReplyCount() {
            return ReplyCount;
        }

        public String getTime() {
            return Time;
        }

        public String getTitle() {
            return Title;
        }

        public int getViewCount() {
            return ViewCount;
        }

        public void setCollectCount(int CollectCount) {
            this.CollectCount = CollectCount;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setHeadPortrait(String HeadPortrait) {
            this.HeadPortrait = HeadPortrait;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setIsCollect(boolean IsCollect) {
            this.IsCollect = IsCollect;
        }

        public void setNickname(String Nickname) {
            this.Nickname = Nickname;
        }

        public void setReplyCount(int ReplyCount) {
            this.ReplyCount = ReplyCount;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setViewCount(int ViewCount) {
            this.ViewCount = ViewCount;
        }
    }
}
