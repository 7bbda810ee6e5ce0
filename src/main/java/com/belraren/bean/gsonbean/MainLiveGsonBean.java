/*
 * Response envelope carrying a Code, a Message, an Ext string and an int Total around a single
 * DataBean rather than a list. DataBean holds one item's descriptive strings and times, alongside
 * the numbers LookCount, TeacherId and Price and the booleans IsVip, IsBuy and Underway. Every
 * field is public and mutable, and each getter or setter reads or writes its field unchanged, so
 * no invariants are enforced.
 */
package com.belraren.bean.gsonbean;

public class MainLiveGsonBean {

    public String Code;
    /**
     * A single object, not a list; code reading its fields must handle it being null when it was
     * never assigned.
     */
    public DataBean Data;
    /**
     * Defaults to 0 and is not tied to Data in any way.
     */
    public int Total;
    public String Message;
    public String Ext;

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

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getExt() {
        return Ext;
    }

    public void setExt(String Ext) {
        this.Ext = Ext;
    }

    public static class DataBean {

        public int Id;
        public String Title;
        public String Time;
        /**
         * Time, Date, Month, StartTime and EndTime are raw strings; nothing here parses or orders
         * them.
         */
        public String Date;
        public String Month;
        public String StartTime;
        public String EndTime;
        public String LiveState;
        public String Introduce;
        public String Teacher;
        public String TeacherIntroduction;
        public String Picture;
        /**
         * LookCount and TeacherId are ints that default to 0, so an unset value cannot be told
         * apart from a real zero.
         */
        public int LookCount;
        public String BigPicture;
        public String ChatRooms;
        /**
         * WaresId is a String while Id and TeacherId are ints, so identifiers here are not
         * uniformly typed; compare this one with equals, not ==.
         */
        public String WaresId;
        /**
         * Binary double, so decimal prices are approximate; round or format them before showing or
         * comparing.
         */
        public double Price;
        public boolean IsVip;
        public boolean IsBuy;
        /**
         * Mode is a free string, and no set of allowed values is enforced here.
         */
        public String Mode;
        /**
         * Only stored and returned as given; nothing checks that it is a well-formed URL.
         */
        public String RecordingM3U8Url;
        public int TeacherId;
        public boolean Underway;
        public String Privilege;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public String getMonth() {
            return Month;
        }

        public void setMonth(String Month) {
            this.Month = Month;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getLiveState() {
            return LiveState;
        }

        public void setLiveState(String LiveState) {
            this.LiveState = LiveState;
        }

        public String getIntroduce() {
            return Introduce;
        }

        public void setIntroduce(String Introduce) {
            this.Introduce = Introduce;
        }

        public String getTeacher() {
            return Teacher;
        }

        public void setTeacher(String Teacher) {
            this.Teacher = Teacher;
        }

        public String getTeacherIntroduction() {
            return TeacherIntroduction;
        }

        public void setTeacherIntroduction(String TeacherIntroduction) {
            this.TeacherIntroduction = TeacherIntroduction;
        }

        public String getPicture() {
            return Picture;
        }

        public void setPicture(String Picture) {
            this.Picture = Picture;
        }

        public int getLookCount() {
            return LookCount;
        }

        public void setLookCount(int LookCount) {
            this.LookCount = LookCount;
        }

        public String getBigPicture() {
            return BigPicture;
        }

        public void setBigPicture(String BigPicture) {
            this.BigPicture = BigPicture;
        }

        public String getChatRooms() {
            return ChatRooms;
        }

        public void setChatRooms(String ChatRooms) {
            this.ChatRooms = ChatRooms;
        }

        public String getWaresId() {
            return WaresId;
        }

        public void setWaresId(String WaresId) {
            this.WaresId = WaresId;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        /**
         * The accessor names isIsVip/setIsVip and isIsBuy/setIsBuy differ from LiveListGsonBean's
         * isVip/setVip and isBuy/setBuy, so code moving between the two beans must call the
         * matching names.
         */
        public boolean isIsVip() {
            return IsVip;
        }

        public void setIsVip(boolean IsVip) {
            this.IsVip = IsVip;
        }

        public boolean isIsBuy() {
            return IsBuy;
        }

        public void setIsBuy(boolean IsBuy) {
            this.IsBuy = IsBuy;
        }

        public String getMode() {
            return Mode;
        }

        public void setMode(String Mode) {
            this.Mode = Mode;
        }

        public String getRecordingM3U8Url() {
            return RecordingM3U8Url;
        }

        public void setRecordingM3U8Url(String RecordingM3U8Url) {
            this.RecordingM3U8Url = RecordingM3U8Url;
        }

        public int getTeacherId() {
            return TeacherId;
        }

        public void setTeacherId(int TeacherId) {
            this.TeacherId = TeacherId;
        }

        /**
         * Defaults to false, which an unset value shares with an explicit false.
         */
        public boolean isUnderway() {
            return Underway;
        }

        public void setUnderway(boolean Underway) {
            this.Underway = Underway;
        }

        /**
         * Privilege is an opaque string; nothing here interprets it.
         */
        public String getPrivilege() {
            return Privilege;
        }

        public void setPrivilege(String Privilege) {
            this.Privilege = Privilege;
        }
    }
}
