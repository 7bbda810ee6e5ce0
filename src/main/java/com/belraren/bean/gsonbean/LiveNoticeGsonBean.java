/*
 * Parses a response whose Data is a list of notice entries. Each entry combines display text
 * (Title, Author, Contents, Date, Tag), trial fields (TrialState, TrialSurplusDay, LDemoId) and an
 * embedded TrailNoticeGson.DataBean under AboutTestStudy. No field is annotated, so Gson matches
 * keys to the exact field names and leaves absent ones null, 0 or false. The lower-case expand
 * flag can be set by callers after parsing.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class LiveNoticeGsonBean {

    private String Code;
    private String Message;
    private int Total;
    private String Ext;
    /**
     * This is null when Data is missing. Total is never checked against the list size anywhere in
     * this class.
     */
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public String getExt() {
        return Ext;
    }

    public void setExt(String ext) {
        Ext = ext;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    public static class DataBean {

        /**
         * Parsed using TrailNoticeGson.DataBean's own field mapping, so the JSON object under
         * AboutTestStudy must fit that class. A JSON null or a missing key leaves this null.
         */
        private TrailNoticeGson.DataBean AboutTestStudy;
        private int Enrollment;
        /**
         * HeadPortrait is a single String and HeadPortraits is a list; they come from separate
         * keys. Neither getter falls back to the other when its own value is null.
         */
        private String HeadPortrait;
        private List<String> HeadPortraits;
        private String Title;
        private String Author;
        private String Contents;
        private String Date;
        /**
         * TrialState and TrialSurplusDay are ints, so an absent key reads as 0 and cannot be told
         * apart from an explicit 0 in the JSON.
         */
        private int TrialState;
        private String LDemoId;
        private String Role;
        private int TrialSurplusDay;
        /**
         * A list of plain strings. A single JSON string under Tag instead of an array makes
         * parsing fail.
         */
        private List<String> Tag;
        private int Level;
        /**
         * Lower-case and unannotated, so it maps only to a JSON key named expand. It starts false
         * on every parsed entry unless that key is present.
         */
        private boolean expand;

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        public TrailNoticeGson.DataBean getAboutTestStudy() {
            return AboutTestStudy;
        }

        public void setAboutTestStudy(TrailNoticeGson.DataBean aboutTestStudy) {
            AboutTestStudy = aboutTestStudy;
        }

        public int getEnrollment() {
            return Enrollment;
        }

        public void setEnrollment(int enrollment) {
            Enrollment = enrollment;
        }

        public String getHeadPortrait() {
            return HeadPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            HeadPortrait = headPortrait;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getAuthor() {
            return Author;
        }

        public void setAuthor(String author) {
            Author = author;
        }

        public String getContents() {
            return Contents;
        }

        public void setContents(String contents) {
            Contents = contents;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String date) {
            Date = date;
        }

        public int getTrialState() {
            return TrialState;
        }

        public void setTrialState(int trialState) {
            TrialState = trialState;
        }

        public String getLDemoId() {
            return LDemoId;
        }

        /**
         * The parameter has the same name as the field, so the this. qualifier is what makes the
         * assignment reach the field.
         */
        public void setLDemoId(String LDemoId) {
            this.LDemoId = LDemoId;
        }

        public String getRole() {
            return Role;
        }

        public void setRole(String role) {
            Role = role;
        }

        public int getTrialSurplusDay() {
            return TrialSurplusDay;
        }

        public void setTrialSurplusDay(int trialSurplusDay) {
            TrialSurplusDay = trialSurplusDay;
        }

        public List<String> getTag() {
            return Tag;
        }

        public void setTag(List<String> tag) {
            Tag = tag;
        }

        public int getLevel() {
            return Level;
        }

        public void setLevel(int level) {
            Level = level;
        }

        public List<String> getHeadPortraits() {
            return HeadPortraits;
        }

        public void setHeadPortraits(List<String> headPortraits) {
            HeadPortraits = headPortraits;
        }
    }
}
