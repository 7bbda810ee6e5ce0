/*
 * Holds a response envelope whose Data is a list of reply records, each with author details,
 * content, ids, a praise flag, a reply count and a time string. Both the envelope and its records
 * implement Serializable, so Java serialization can write whole objects. Alongside the mapped
 * values, each record carries a charS field holding a CharSequence that code can set separately
 * from Content.
 */
package com.belraren.bean.gsonbean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing the envelope also writes its Data list, so every element must be Serializable too,
 * which DataBean declares.
 */
public class ReplyGsonBean implements Serializable{

    private String Code;
    private String Message;
    private int Total;
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public static class DataBean implements Serializable {

        /**
         * AId, Id, ReplyCount, ReplyId and Thing are primitive ints and read 0 when never set.
         */
        private int AId;
        private String Content;
        private String HeadPortrait;
        private int Id;
        private String Nickname;
        /**
         * Praise is exposed through isPraise rather than getPraise, following the bean convention
         * for boolean properties; it reads false when never set.
         */
        private boolean Praise;
        private int ReplyCount;
        private int ReplyId;
        private String ReplyName;
        private int Thing;
        private String Time;
        /**
         * charS is written by Java serialization like the other fields, so the CharSequence stored
         * here must itself be Serializable, as String is, or writing the record throws
         * NotSerializableException.
         */
        private CharSequence charS;

        public int getAId() {
            return AId;
        }

        public CharSequence getCharS() {
            return charS;
        }

        public String getContent() {
            return Content;
        }

        public String getHeadPortrait() {
            return HeadPortrait;
        }

        public int getId() {
            return Id;
        }

        public String getNickname() {
            return Nickname;
        }

        public int getReplyCount() {
            return ReplyCount;
        }

        public int getReplyId() {
            return ReplyId;
        }

        public String getReplyName() {
            return ReplyName;
        }

        public int getThing() {
            return Thing;
        }

        public String getTime() {
            return Time;
        }

        public boolean isPraise() {
            return Praise;
        }

        public void setAId(int AId) {
            this.AId = AId;
        }

        public void setCharS(CharSequence charS) {
            this.charS = charS;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public void setHeadPortrait(String HeadPortrait) {
            this.HeadPortrait = HeadPortrait;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setNickname(String Nickname) {
            this.Nickname = Nickname;
        }

        public void setPraise(boolean Praise) {
            this.Praise = Praise;
        }

        public void setReplyCount(int ReplyCount) {
            this.ReplyCount = ReplyCount;
        }

        public void setReplyId(int ReplyId) {
            this.ReplyId = ReplyId;
        }

        public void setReplyName(String ReplyName) {
            this.ReplyName = ReplyName;
        }

        public void setThing(int Thing) {
            this.Thing = Thing;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }
    }
}
