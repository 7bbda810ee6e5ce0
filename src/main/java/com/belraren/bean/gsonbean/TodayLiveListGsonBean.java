/*
 * Holds one parsed reply listing live sessions: a status envelope plus a list of DataBean rows
 * with schedule, price, teacher, purchase and playback fields. No field is annotated, so Gson
 * fills each by its exact capitalised name, and it is the field names, not the accessor names,
 * that must match the JSON keys. Times arrive as text in several forms: Date holds a date only,
 * Time holds a start–end range, and StartTime and EndTime hold date-times. None of these is parsed
 * here, so callers handle each form separately.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class TodayLiveListGsonBean {

    /**
     * Code : 1
     * Message :
     * Ext : null
     * Total : 0
     */

    private String Code;
    private String Message;
    private String Ext;
    private int Total;
    /**
     * Null when the reply has no Data key.
     */
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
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

    public static class DataBean {
        /**
         * Date : 2021-03-25
         * Day : 0
         * Id : 1086
         * Introduce :
         * BigPicture :
         * Time : 00:00:00 - 00:00:00
         * StartTime : 2021/3/25 8:48:00
         * EndTime : 2021/3/25 8:49:00
         * Price : 0.0
         * LookCount : 25
         * Month : null
         * Title : [1086]语文0318微课
         * Underway : false
         * Teacher : 的
         * TeacherId : 2
         * TeacherIntroduction :
         * IsVip : false
         * IsReservation : false
         * IsBuy : false
         * IsFocusOn : false
         * Privilege : null
         * ChatRooms :
         * LiveState : Delete
         * IsToDay : false
         */

        private String Date;
        /**
         * Id and the other numeric fields default to 0 when their key is missing, so 0 also means
         * "not sent".
         */
        private int Id;
        private String Introduce;
        private String Picture;
        private String BigPicture;
        /**
         * Holds a start–end range as a single string, for example "00:00:00 - 00:00:00" in the
         * sample; splitting it is left to callers.
         */
        private String Time;
        /**
         * StartTime and EndTime use a different layout from Date (slashes, no zero padding, plus a
         * clock time), so one date pattern cannot parse both.
         */
        private String StartTime;
        private String EndTime;
        /**
         * A double, so a free session reads 0.0; comparing fractional prices with == can fail
         * because of binary rounding.
         */
        private double Price;
        private int LookCount;
        /**
         * Month is text, and the sample reply sends null for it, so readers must expect null.
         */
        private String Month;
        /**
         * In the sample, the title begins with the Id in brackets; this class neither adds nor
         * strips that prefix.
         */
        private String Title;
        private boolean Underway;
        private String Teacher;
        private int TeacherId;
        private String TeacherIntroduction;
        /**
         * Gson sets these Is-prefixed flags by field name, which is why their getters read isIsVip
         * and so on. Renaming a getter is harmless, but renaming the field breaks binding.
         */
        private boolean IsVip;

        private boolean IsReservation;
        private boolean IsBuy;
        private boolean IsFocusOn;
        private String Privilege;
        private String ChatRooms;
        /**
         * LiveState is free text, not an enum, so comparisons must match the server's exact
         * spelling and case.
         */
        private String LiveState;
        /**
         * RecordingM3U8Url, WaresId and Mode do not appear in the sample reply and stay null
         * whenever the server omits them.
         */
        private String RecordingM3U8Url;
        /**
         * Bound from the key IsToDay with a capital D; since Gson matches names case-sensitively,
         * a differently cased key leaves it false.
         */
        private boolean IsToDay;
        private String WaresId;

        private String Mode;

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getIntroduce() {
            return Introduce;
        }

        public void setIntroduce(String introduce) {
            Introduce = introduce;
        }

        public String getPicture() {
            return Picture;
        }

        public void setPicture(String Picture) {
            this.Picture = Picture;
        }

        public String getBigPicture() {
            return BigPicture;
        }

        public void setBigPicture(String BigPicture) {
            this.BigPicture = BigPicture;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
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

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public int getLookCount() {
            return LookCount;
        }

        public void setLookCount(int LookCount) {
            this.LookCount = LookCount;
        }

        public String getMonth() {
            return Month;
        }

        public void setMonth(String Month) {
            this.Month = Month;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public boolean isUnderway() {
            return Underway;
        }

        public void setUnderway(boolean Underway) {
            this.Underway = Underway;
        }

        public String getTeacher() {
            return Teacher;
        }

        public void setTeacher(String Teacher) {
            this.Teacher = Teacher;
        }

        public int getTeacherId() {
            return TeacherId;
        }

        public void setTeacherId(int TeacherId) {
            this.TeacherId = TeacherId;
        }

        public String getTeacherIntroduction() {
            return TeacherIntroduction;
        }

        public void setTeacherIntroduction(String TeacherIntroduction) {
            this.TeacherIntroduction = TeacherIntroduction;
        }

        public boolean isIsVip() {
            return IsVip;
        }

        public void setIsVip(boolean IsVip) {
            this.IsVip = IsVip;
        }

        public boolean isIsReservation() {
            return IsReservation;
        }

        public void setIsReservation(boolean IsReservation) {
            this.IsReservation = IsReservation;
        }

        public boolean isIsBuy() {
            return IsBuy;
        }

        public void setIsBuy(boolean IsBuy) {
            this.IsBuy = IsBuy;
        }

        public boolean isIsFocusOn() {
            return IsFocusOn;
        }

        public void setIsFocusOn(boolean IsFocusOn) {
            this.IsFocusOn = IsFocusOn;
        }

        public String getPrivilege() {
            return Privilege;
        }

        public void setPrivilege(String Privilege) {
            this.Privilege = Privilege;
        }

        public String getChatRooms() {
            return ChatRooms;
        }

        public void setChatRooms(String ChatRooms) {
            this.ChatRooms = ChatRooms;
        }

        public String getLiveState() {
            return LiveState;
        }

        public void setLiveState(String LiveState) {
            this.LiveState = LiveState;
        }

        public String getRecordingM3U8Url() {
            return RecordingM3U8Url;
        }

        public void setRecordingM3U8Url(String RecordingM3U8Url) {
            this.RecordingM3U8Url = RecordingM3U8Url;
        }

        public boolean isIsToDay() {
            return IsToDay;
        }

        public void setIsToDay(boolean IsToDay) {
            this.IsToDay = IsToDay;
        }

        public String getWaresId() {
            return WaresId;
        }

        /**
         * Assigns the capitalised field from a lowercase parameter without this., which works
         * because Java names differ by case.
         */
        public void setWaresId(String waresId) {
            WaresId = waresId;
        }

        public String getMode() {
            return Mode;
        }

        /**
         * Same pattern as setWaresId; getMode returns null until either Gson or this setter stores
         * a value.
         */
        public void setMode(String mode) {
            Mode = mode;
        }
    }
}
