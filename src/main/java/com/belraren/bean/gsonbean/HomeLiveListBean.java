/*
 * Holds one parsed page of a live-session list. A response envelope carries a status code, a
 * message, extra text and a total count, and wraps a list of DataBean records. Each record
 * describes one session with its pictures, times, teacher details, price, and purchase,
 * reservation and validity flags. The classes have no logic of their own: a JSON mapper fills the
 * fields and the rest of the program reads them back through the getters. No field has a name
 * annotation, so each JSON key must match its field name exactly, capitals included, and renaming
 * a field silently stops that key from being read.
 */
package com.belraren.bean.gsonbean;

import java.util.ArrayList;
import java.util.List;

public class HomeLiveListBean {

    /**
     * The status code is kept as text, so callers compare it as a string rather than as a number.
     */
    private String Code;
    private String Ext;
    private String Message;
    /**
     * A primitive int, so a response without this key leaves it at 0 rather than null. It is
     * stored separately from Data, and nothing here checks it against that list's size.
     */
    private int Total;
    /**
     * Stays null when the response has no Data key, so callers must check it before iterating.
     */
    private List<DataBean> Data;

    public String getCode() {
        return Code;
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

    public List<DataBean> getData() {
        return Data;
    }

    public void setCode(String Code) {
        this.Code = Code;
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

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One live-session entry. Most keys are capitalized, but originalPrice and tags are
     * lower-case, so the incoming JSON must use exactly that mixed casing.
     */
    public static class DataBean {

        private String BigPicture;
        private String ChatRooms;
        /**
         * Date and the other time fields are raw strings. Nothing here parses or validates them,
         * so any formatting or comparison happens in the caller.
         */
        private String Date;
        private boolean IsReservation;
        private String TeacherIntroduction;
        private String EndTime;
        private int Enrollment;
        private String Features;

        /**
         * Reads the IsBuy field declared below. A reflective mapper fills that field directly, so
         * the isIsBuy and setIsBuy accessor names do not affect which key is parsed.
         */
        public boolean isIsBuy() {
            return IsBuy;
        }

        public void setIsBuy(boolean isBuy) {
            IsBuy = isBuy;
        }

        private boolean IsBuy;
        private int Id;
        private int LiveId;
        private String LDemoId;
        private String Introduce;
        private String LiveState;
        private int Level;
        private String LiveStateTip;
        private String LiveTime;
        private boolean IsVip;
        private String LiveType;
        private int LookCount;
        private String Picture;
        /**
         * A JSON number such as 99.9 is stored as the nearest double value, and it is formatted by
         * whoever displays it.
         */
        private double Price;
        private String Privilege;
        private int ReservationCount;
        private String StartTime;
        private String Teacher;
        private int TeacherId;
        private String Time;
        private String Title;
        private List<String> HeadPortrait;
        /**
         * The element type is reused from MainListGson's nested teacher bean, so changing that
         * class changes how each entry here is parsed.
         */
        private List<MainListGson.DataBean.TeacherListBean> TeacherList;

        /**
         * Backed by IsFree, which is declared after its accessors. The order of fields in the
         * class has no effect on how JSON is mapped.
         */
        public boolean isFree() {
            return IsFree;
        }

        public void setFree(boolean free) {
            IsFree = free;
        }

        private boolean IsFree;

        public boolean isUnderway() {
            return Underway;
        }

        public void setUnderway(boolean underway) {
            Underway = underway;
        }

        private boolean Underway;
        private String WaresId;

        public String getParentWaresId() {
            return ParentWaresId;
        }

        public void setParentWaresId(String parentWaresId) {
            ParentWaresId = parentWaresId;
        }

        private String ParentWaresId;

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        /**
         * Defaults to 0.0 when the key is absent, so a zero original price cannot be told apart
         * from a missing one.
         */
        private double originalPrice;

        /**
         * Starts as an empty list, so an entry whose JSON lacks a tags key still returns a
         * non-null list from getTags, provided the mapper runs the no-argument constructor.
         * setTags can still replace it with null.
         */
        private List<String> tags = new ArrayList<>();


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

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public boolean isIsReservation() {
            return IsReservation;
        }

        public void setIsReservation(boolean IsReservation) {
            this.IsReservation = IsReservation;
        }

        public String getTeacherIntroduction() {
            return TeacherIntroduction;
        }

        public void setTeacherIntroduction(String TeacherIntroduction) {
            this.TeacherIntroduction = TeacherIntroduction;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public int getEnrollment() {
            return Enrollment;
        }

        public void setEnrollment(int Enrollment) {
            this.Enrollment = Enrollment;
        }

        public String getFeatures() {
            return Features;
        }

        public void setFeatures(String Features) {
            this.Features = Features;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getLiveId() {
            return LiveId;
        }

        public void setLiveId(int LiveId) {
            this.LiveId = LiveId;
        }

        public String getLDemoId() {
            return LDemoId;
        }

        public void setLDemoId(String LDemoId) {
            this.LDemoId = LDemoId;
        }

        public String getIntroduce() {
            return Introduce;
        }

        public void setIntroduce(String Introduce) {
            this.Introduce = Introduce;
        }

        public String getLiveState() {
            return LiveState;
        }

        public void setLiveState(String LiveState) {
            this.LiveState = LiveState;
        }

        public int getLevel() {
            return Level;
        }

        public void setLevel(int Level) {
            this.Level = Level;
        }

        public String getLiveStateTip() {
            return LiveStateTip;
        }

        public void setLiveStateTip(String LiveStateTip) {
            this.LiveStateTip = LiveStateTip;
        }

        public String getLiveTime() {
            return LiveTime;
        }

        public void setLiveTime(String LiveTime) {
            this.LiveTime = LiveTime;
        }

        /**
         * Boolean accessors here drop the Is prefix (isVip, setVip), while the backing field keeps
         * it as IsVip. IsVip is the name the JSON key must match.
         */
        public boolean isVip() {
            return IsVip;
        }

        public void setVip(boolean IsVip) {
            this.IsVip = IsVip;
        }

        public String getLiveType() {
            return LiveType;
        }

        public void setLiveType(String LiveType) {
            this.LiveType = LiveType;
        }

        public int getLookCount() {
            return LookCount;
        }

        public void setLookCount(int LookCount) {
            this.LookCount = LookCount;
        }

        public String getPicture() {
            return Picture;
        }

        public void setPicture(String Picture) {
            this.Picture = Picture;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public String getPrivilege() {
            return Privilege;
        }

        public void setPrivilege(String Privilege) {
            this.Privilege = Privilege;
        }

        public int getReservationCount() {
            return ReservationCount;
        }

        public void setReservationCount(int ReservationCount) {
            this.ReservationCount = ReservationCount;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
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

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public List<String> getHeadPortrait() {
            return HeadPortrait;
        }

        public void setHeadPortrait(List<String> HeadPortrait) {
            this.HeadPortrait = HeadPortrait;
        }

        public List<MainListGson.DataBean.TeacherListBean> getTeacherList() {
            return TeacherList;
        }

        public void setTeacherList(List<MainListGson.DataBean.TeacherListBean> TeacherList) {
            this.TeacherList = TeacherList;
        }

        public String getWaresId() {
            return WaresId;
        }

        public void setWaresId(String waresId) {
            WaresId = waresId;
        }

        public boolean isWeek() {
            return IsWeek;
        }

        public void setWeek(boolean week) {
            IsWeek = week;
        }

        public boolean isToDay() {
            return IsToDay;
        }

        public void setToDay(boolean toDay) {
            IsToDay = toDay;
        }

        private boolean IsWeek;//是否七日有效
        private boolean IsToDay;//是否当日有效

        /**
         * Returns the list held by this entry, not a copy, so adding to it changes this entry.
         */
        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }
    }
}
