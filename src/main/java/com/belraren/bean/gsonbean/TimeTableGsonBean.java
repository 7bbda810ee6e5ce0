/*
 * Holds one parsed timetable reply: a status envelope and a list of DataBean live-session entries,
 * bound by Gson through exact capitalised field names. Only getDate adds logic: it swaps a null or
 * empty date for an empty string using Android's TextUtils, so that getter never returns null
 * while the others can. The boolean getters are named isFree and isToday, but Gson reads the
 * fields IsFree and Today directly. The JSON keys must therefore match those field names, not the
 * getters.
 */
package com.belraren.bean.gsonbean;

import android.text.TextUtils;

import java.util.List;

public class TimeTableGsonBean {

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
     * Stays null if Data is missing, so iterate only after a null check.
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
         * Id : 1
         * Date: 2021-01-01
         * Time : 20:00:00
         * ChatRooms :
         * LiveState : -
         */

        private int Id;
        /**
         * Primitive booleans default to false when the key is absent, so a missing IsFree reads
         * the same as an explicit false.
         */
        private boolean IsFree;
        private String LiveTitle;
        private String Date;
        private String Time;
        private String Teacher;
        private String HeadPortrait;
        private String ChatRooms;
        private String LiveState;
        /**
         * Filled from the JSON key Today, matched case-sensitively; a reply using any other
         * spelling leaves it false.
         */
        private boolean Today;

        public boolean isToday() {
            return Today;
        }

        public void setToday(boolean today) {
            Today = today;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getLiveTitle() {
            return LiveTitle;
        }

        public void setLiveTitle(String LiveTitle) {
            this.LiveTitle = LiveTitle;
        }

        public boolean isFree() {
            return IsFree;
        }

        public void setFree(boolean free) {
            IsFree = free;
        }

        /**
         * TextUtils.isEmpty treats both null and zero-length text as empty. For example, a null
         * Date yields "", and a non-empty Date is returned unchanged.
         */
        public String getDate() {
            return TextUtils.isEmpty(Date) ? "" : Date;
        }

        public void setDate(String date) {
            Date = date;
        }

        /**
         * Unlike getDate, this getter and the remaining String getters pass null straight through.
         */
        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public String getTeacher() {
            return Teacher;
        }

        public void setTeacher(String Teacher) {
            this.Teacher = Teacher;
        }

        public String getHeadPortrait() {
            return HeadPortrait;
        }

        public void setHeadPortrait(String HeadPortrait) {
            this.HeadPortrait = HeadPortrait;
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

    }
}
