/*
 * Response envelope holding a Code string, a Message, an int Total and a list of DataBean records.
 * Each record carries strings for pictures, times, text and state, plus an int Id, a double Price
 * and two booleans. All fields are public and mutable, and every accessor passes values through
 * unchanged. Total and Data are independent, so Total need not equal Data's size.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class LiveListGsonBean {
    public String Code;
    /**
     * Null until set, so callers iterating it must check for null or an empty list first.
     */
    public List<DataBean> Data;
    public String Message;
    public int Total;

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

    public void setCode(String code) {
        Code = code;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setTotal(int total) {
        Total = total;
    }

    /**
     * Date, EndTime, StartTime, Month and Time are kept as unparsed strings, so ordering or
     * comparing them needs parsing by the caller.
     */
    public static class DataBean {
        public String BigPicture;
        public String ChatRooms;
        public String Date;
        public String EndTime;
        public String StartTime;
        public String Introduce;
        public String LiveState;
        public String Month;
        public String Picture;
        public String Teacher;
        public String TeacherIntroduction;
        public String Time;
        public String Title;
        /**
         * Id, Price and the two booleans default to 0, 0.0 and false when never set, which cannot
         * be told apart from an explicit zero or false.
         */
        public int Id;
        /**
         * Price is a binary double, so decimal amounts such as 0.1 are stored only approximately;
         * round or format before display or comparison.
         */
        public double Price;
        public boolean IsBuy;
        public boolean IsVip;

        public String getBigPicture() {
            return BigPicture;
        }

        public String getChatRooms() {
            return ChatRooms;
        }

        public String getDate() {
            return Date;
        }

        public String getEndTime() {
            return EndTime;
        }

        public int getId() {
            return Id;
        }

        public String getIntroduce() {
            return Introduce;
        }

        public String getLiveState() {
            return LiveState;
        }

        public String getMonth() {
            return Month;
        }

        public String getPicture() {
            return Picture;
        }

        public double getPrice() {
            return Price;
        }

        public String getStartTime() {
            return StartTime;
        }

        public String getTeacher() {
            return Teacher;
        }

        public String getTeacherIntroduction() {
            return TeacherIntroduction;
        }

        public String getTime() {
            return Time;
        }

        public String getTitle() {
            return Title;
        }

        /**
         * The boolean accessors drop the Is prefix (isBuy/setBuy, isVip/setVip), so
         * JavaBeans-style tools see properties named buy and vip rather than the field names.
         */
        public boolean isBuy() {
            return IsBuy;
        }

        public boolean isVip() {
            return IsVip;
        }

        public void setBigPicture(String bigPicture) {
            BigPicture = bigPicture;
        }

        public void setBuy(boolean buy) {
            IsBuy = buy;
        }

        public void setChatRooms(String chatRooms) {
            ChatRooms = chatRooms;
        }

        public void setDate(String date) {
            Date = date;
        }

        public void setEndTime(String endTime) {
            EndTime = endTime;
        }

        public void setId(int id) {
            Id = id;
        }

        public void setIntroduce(String introduce) {
            Introduce = introduce;
        }

        public void setLiveState(String liveState) {
            LiveState = liveState;
        }

        public void setMonth(String month) {
            Month = month;
        }

        public void setPicture(String picture) {
            Picture = picture;
        }

        public void setPrice(double price) {
            Price = price;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
        }

        public void setTeacher(String teacher) {
            Teacher = teacher;
        }

        public void setTeacherIntroduction(String teacherIntroduction) {
            TeacherIntroduction = teacherIntroduction;
        }

        public void setTime(String time) {
            Time = time;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public void setVip(boolean vip) {
            IsVip = vip;
        }
    }
}
