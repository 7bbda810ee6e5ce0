/*
 * Holds one response whose DataBean describes a single record with Avatar, Name, Phone, Wx and Id,
 * plus a HasCourse flag; every accessor stores or returns its value unchanged.
 */
package com.belraren.bean.gsonbean;

/**
 * 顶部学习管家
 */

public class StudyNannyGson {

    private String Code;
    private String Ext;
    private String Message;
    private int Total;
    private DataBean Data;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getExt() {
        return Ext;
    }

    public void setExt(String Ext) {
        this.Ext = Ext;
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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String Avatar;
        /**
         * Starts as true, unlike every other boolean field in these beans. A DataBean built with
         * new and never passed to setHasCourse therefore reports true, and only
         * setHasCourse(false) turns it off.
         */
        private boolean HasCourse = true;
        private int Id;
        private String Name;
        private String Phone;
        private String Wx;

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String Avatar) {
            this.Avatar = Avatar;
        }

        public boolean isHasCourse() {
            return HasCourse;
        }

        public void setHasCourse(boolean HasCourse) {
            this.HasCourse = HasCourse;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getWx() {
            return Wx;
        }

        public void setWx(String Wx) {
            this.Wx = Wx;
        }
    }
}
