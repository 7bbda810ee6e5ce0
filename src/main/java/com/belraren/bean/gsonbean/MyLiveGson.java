/*
 * Receives a JSON response through Gson: the outer class carries a Code, Message, Ext and Total
 * envelope plus a Data array, and each array element becomes one nested DataDTO. Every field is
 * bound to its capitalized JSON key by @SerializedName, so the Java field names can change freely
 * while the annotation strings must stay as written. Gson fills the fields directly, so the
 * getters and setters serve only callers that read or build the object afterwards. No method
 * checks or transforms a value.
 */
package com.belraren.bean.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyLiveGson {

    /**
     * Code is kept as text, not a number, so callers compare it as a string. It stays null if the
     * key is absent.
     */
    @SerializedName("Code")
    private String code;
    @SerializedName("Data")
    private List<DataDTO> data;
    @SerializedName("Ext")
    private String ext;
    @SerializedName("Message")
    private String message;
    /**
     * A primitive int, so a missing Total reads as 0 rather than null and cannot be told apart
     * from a real zero.
     */
    @SerializedName("Total")
    private int total;

    public String getCode() {
        return code;
    }

    public List<DataDTO> getData() {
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

    public void setData(List<DataDTO> data) {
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

    /**
     * One element of the Data array. Like the outer class, all its keys come from the annotations,
     * and absent int, double or boolean keys fall back to 0, 0.0 or false.
     */
    public static class DataDTO {

        @SerializedName("Picture")
        private String picture;
        /**
         * Id is declared as String while LiveId and TeacherId below are ints, so the three
         * identifiers are not interchangeable without conversion.
         */
        @SerializedName("Id")
        private String id;
        @SerializedName("Title")
        private String title;
        @SerializedName("Teacher")
        private String teacher;
        @SerializedName("LookCount")
        private int lookCount;
        @SerializedName("ReservationCount")
        private int reservationCount;
        /**
         * Price is a double, so a value such as 19.9 is held as the nearest binary fraction and
         * should be formatted to fixed decimals before display.
         */
        @SerializedName("Price")
        private double price;
        /**
         * Read through isIsReservation. Gson binds the field itself, so renaming that getter does
         * not change decoding, but renaming or re-annotating the field does.
         */
        @SerializedName("IsReservation")
        private boolean isReservation;
        @SerializedName("LiveType")
        private int liveType;
        @SerializedName("LiveTime")
        private String liveTime;
        @SerializedName("LiveState")
        private String liveState;
        @SerializedName("LiveStateTip")
        private String liveStateTip;
        @SerializedName("LiveId")
        private int liveId;
        @SerializedName("StartTime")
        private String startTime;
        @SerializedName("EndTime")
        private String endTime;
        @SerializedName("IsToDay")
        private boolean isToDay;
        /**
         * Both lists hold plain strings, one per JSON array entry, and stay null when their key is
         * missing.
         */
        @SerializedName("HeadPortrait")
        private List<String> headPortrait;
        @SerializedName("Tags")
        private List<String> tags;
        @SerializedName("TeacherId")
        private int teacherId;
        /**
         * Elements reuse the teacher type nested in MainListGson, so a change to that class's
         * fields also changes how this array is decoded.
         */
        @SerializedName("TeacherList")
        private List<MainListGson.DataBean.TeacherListBean> teacherList;

        public String getPicture() {
            return picture;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTeacher() {
            return teacher;
        }

        public int getLookCount() {
            return lookCount;
        }

        public int getReservationCount() {
            return reservationCount;
        }

        public double getPrice() {
            return price;
        }

        public boolean isIsReservation() {
            return isReservation;
        }

        public int getLiveType() {
            return liveType;
        }

        public String getLiveTime() {
            return liveTime;
        }

        public String getLiveState() {
            return liveState;
        }

        public String getLiveStateTip() {
            return liveStateTip;
        }

        public int getLiveId() {
            return liveId;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public boolean isIsToDay() {
            return isToDay;
        }

        public List<String> getHeadPortrait() {
            return headPortrait;
        }

        public List<String> getTags() {
            return tags;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public List<MainListGson.DataBean.TeacherListBean> getTeacherList() {
            return teacherList;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTeacher(String teacher) {
            this.teacher = teacher;
        }

        public void setLookCount(int lookCount) {
            this.lookCount = lookCount;
        }

        public void setReservationCount(int reservationCount) {
            this.reservationCount = reservationCount;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setIsReservation(boolean isReservation) {
            this.isReservation = isReservation;
        }

        public void setLiveType(int liveType) {
            this.liveType = liveType;
        }

        public void setLiveTime(String liveTime) {
            this.liveTime = liveTime;
        }

        public void setLiveState(String liveState) {
            this.liveState = liveState;
        }

        public void setLiveStateTip(String liveStateTip) {
            this.liveStateTip = liveStateTip;
        }

        public void setLiveId(int liveId) {
            this.liveId = liveId;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setIsToDay(boolean isToDay) {
            this.isToDay = isToDay;
        }

        public void setHeadPortrait(List<String> headPortrait) {
            this.headPortrait = headPortrait;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }

        public void setTeacherList(List<MainListGson.DataBean.TeacherListBean> teacherList) {
            this.teacherList = teacherList;
        }
    }
}
