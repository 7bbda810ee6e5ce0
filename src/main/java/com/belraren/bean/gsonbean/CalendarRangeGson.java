/*
 * Holds one parsed JSON response: an envelope of Code, Message, Ext and Total around a single
 * nested DataBean record. Gson fills the fields directly through the @SerializedName keys, so the
 * capitalised JSON names reach the lowercase fields without going through the setters. The getters
 * and setters only copy values in and out for the rest of the program. Nothing is validated:
 * absent keys leave strings null, numbers zero and flags false.
 */
package com.belraren.bean.gsonbean;

import com.google.gson.annotations.SerializedName;

public class CalendarRangeGson {

    /**
     * Code is kept as text, so result codes must be compared as strings, not numbers.
     */
    @SerializedName("Code")
    private String code;
    /**
     * Data is one object, not an array; Gson rejects a JSON array under this key because it
     * expects an object here.
     */
    @SerializedName("Data")
    private DataBean data;
    @SerializedName("Ext")
    private String ext;
    @SerializedName("Message")
    private String message;
    /**
     * Total is a primitive int, so a missing key reads as 0 rather than null.
     */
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

    /**
     * Details of one entry. Gson reads the key strings in the annotations, not the Java names, so
     * renaming a field leaves parsing unchanged, while editing an annotation changes which key is
     * read.
     */
    public static class DataBean {

        /**
         * StartTime, EndTime and LiveTime stay as raw strings and are never parsed as dates here,
         * so callers must parse them in whatever format the server sends.
         */
        @SerializedName("EndTime")
        private String endTime;
        @SerializedName("Id")
        private int id;
        /**
         * The three boolean flags stay false when their keys are absent, which looks the same as
         * an explicit false.
         */
        @SerializedName("IsBuy")
        private boolean isBuy;
        @SerializedName("IsReservation")
        private boolean isReservation;
        @SerializedName("IsToDay")
        private boolean isToDay;
        /**
         * LiveState and LiveType are strings rather than numbers, so any check against them must
         * compare string values.
         */
        @SerializedName("LiveState")
        private String liveState;
        @SerializedName("LiveTime")
        private String liveTime;
        @SerializedName("LiveType")
        private String liveType;
        @SerializedName("LookCount")
        private int lookCount;
        @SerializedName("ParentWaresId")
        private String parentWaresId;
        @SerializedName("Picture")
        private String picture;
        /**
         * Price is a double, so a JSON integer such as 99 is accepted and stored as 99.0.
         */
        @SerializedName("Price")
        private double price;
        @SerializedName("ReservationCount")
        private int reservationCount;
        @SerializedName("StartTime")
        private String startTime;
        @SerializedName("Teacher")
        private String teacher;
        @SerializedName("TeacherId")
        private int teacherId;
        @SerializedName("Title")
        private String title;
        @SerializedName("WaresId")
        private String waresId;

        public String getEndTime() {
            return endTime;
        }

        public int getId() {
            return id;
        }

        public String getLiveState() {
            return liveState;
        }

        public String getLiveTime() {
            return liveTime;
        }

        public String getLiveType() {
            return liveType;
        }

        public int getLookCount() {
            return lookCount;
        }

        public String getParentWaresId() {
            return parentWaresId;
        }

        public String getPicture() {
            return picture;
        }

        public double getPrice() {
            return price;
        }

        public int getReservationCount() {
            return reservationCount;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTeacher() {
            return teacher;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public String getTitle() {
            return title;
        }

        public String getWaresId() {
            return waresId;
        }

        /**
         * The boolean getters put a second Is in front of the field name, for example isIsBuy for
         * isBuy. Gson ignores getter names because it reads the fields.
         */
        public boolean isIsBuy() {
            return isBuy;
        }

        public boolean isIsReservation() {
            return isReservation;
        }

        public boolean isIsToDay() {
            return isToDay;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsBuy(boolean isBuy) {
            this.isBuy = isBuy;
        }

        public void setIsReservation(boolean isReservation) {
            this.isReservation = isReservation;
        }

        public void setIsToDay(boolean isToDay) {
            this.isToDay = isToDay;
        }

        public void setLiveState(String liveState) {
            this.liveState = liveState;
        }

        public void setLiveTime(String liveTime) {
            this.liveTime = liveTime;
        }

        public void setLiveType(String liveType) {
            this.liveType = liveType;
        }

        public void setLookCount(int lookCount) {
            this.lookCount = lookCount;
        }

        public void setParentWaresId(String parentWaresId) {
            this.parentWaresId = parentWaresId;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setReservationCount(int reservationCount) {
            this.reservationCount = reservationCount;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTeacher(String teacher) {
            this.teacher = teacher;
        }

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWaresId(String waresId) {
            this.waresId = waresId;
        }
    }
}
