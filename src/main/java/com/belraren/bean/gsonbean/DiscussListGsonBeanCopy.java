/*
 * Holds a discussion-list reply as a status envelope without Ext, wrapping DataBean entries. It
 * relies on field names as JSON keys rather than annotations. Only DataBean implements
 * Serializable, so single entries can go into a Java serialization stream on their own, but the
 * outer object cannot.
 */
package com.belraren.bean.gsonbean;

import java.io.Serializable;
import java.util.List;

public class DiscussListGsonBeanCopy {

    private String Code;
    private String Message;
    private int Total;
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    /**
     * The parameter has the same spelling as the field, so this. is required. Without it, the line
     * would assign the parameter to itself and leave the field unchanged. The same holds for every
     * setter in this class.
     */
    public void setCode(String Code) {
        this.Code = Code;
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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        private int Id;
        private String UserName;
        private String HeadPortrait;
        private String Contents;
        private String AddTime;
        /**
         * A boolean defaults to false when the key is absent, so an entry parsed from a reply
         * without Praise reads as not set.
         */
        private boolean Praise;
        private int ReplyId;
        private int ReplyCount;
        /**
         * Spelled with a capital I, so it reads the key "TQId". DiscussListGsonBean reads "TQid"
         * instead.
         */
        private int TQId;
        private int Thing;
        private String Uid;
        /**
         * The only lower-case field, so its key is "index". Nothing in this class assigns it, and
         * it stays 0 unless the reply carries that key or a caller calls setIndex.
         */
        private int index;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getHeadPortrait() {
            return HeadPortrait;
        }

        public void setHeadPortrait(String HeadPortrait) {
            this.HeadPortrait = HeadPortrait;
        }

        public String getContents() {
            return Contents;
        }

        public void setContents(String Contents) {
            this.Contents = Contents;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public boolean isPraise() {
            return Praise;
        }

        public void setPraise(boolean Praise) {
            this.Praise = Praise;
        }

        public int getReplyId() {
            return ReplyId;
        }

        public void setReplyId(int ReplyId) {
            this.ReplyId = ReplyId;
        }

        public int getReplyCount() {
            return ReplyCount;
        }

        public void setReplyCount(int ReplyCount) {
            this.ReplyCount = ReplyCount;
        }

        public int getTQId() {
            return TQId;
        }

        public void setTQId(int TQId) {
            this.TQId = TQId;
        }

        public int getThing() {
            return Thing;
        }

        public void setThing(int Thing) {
            this.Thing = Thing;
        }

        public String getUid() {
            return Uid;
        }

        public void setUid(String Uid) {
            this.Uid = Uid;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }
}
