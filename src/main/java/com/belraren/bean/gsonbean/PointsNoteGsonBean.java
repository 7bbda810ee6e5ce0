/*
 * Holds a page of notes: an envelope of Code, Ext, Message and Total, and a list of DataBean. Each
 * DataBean is one note, with the writer's name and head portrait, the text, a date string, a
 * praise flag and count, and a delete flag. There are only plain getters and setters; nothing
 * checks or converts values.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class PointsNoteGsonBean {

    private String Code;
    private String Ext;
    private String Message;
    private int Total;
    /**
     * Total and this list's size are kept separately; the list is null until setData runs.
     */
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public List<DataBean> getData() {
        return Data;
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

    public void setCode(String code) {
        Code = code;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    public void setExt(String ext) {
        Ext = ext;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public static class DataBean {

        private int Id;
        private String HeadPortrait;
        private String Name;
        private String Notes;
        /**
         * Date stays a string; nothing here parses or checks it.
         */
        private String Date;
        /**
         * IsPraise is a flag and Praise a count, stored independently.
         */
        private boolean IsPraise;
        private int Praise;
        private boolean IsDelete;

        public String getDate() {
            return Date;
        }

        public String getHeadPortrait() {
            return HeadPortrait;
        }

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public String getNotes() {
            return Notes;
        }

        public int getPraise() {
            return Praise;
        }

        /**
         * Reads IsDelete; the matching setter is setDelete.
         */
        public boolean isDelete() {
            return IsDelete;
        }

        /**
         * The name repeats the prefix because the field is IsPraise, and its setter is
         * setIsPraise. PointsDetailBean instead uses isPraise and setPraise(boolean).
         */
        public boolean isIsPraise() {
            return IsPraise;
        }

        public void setDate(String date) {
            Date = date;
        }

        public void setDelete(boolean delete) {
            IsDelete = delete;
        }

        public void setHeadPortrait(String headPortrait) {
            HeadPortrait = headPortrait;
        }

        public void setId(int id) {
            Id = id;
        }

        public void setIsPraise(boolean isPraise) {
            IsPraise = isPraise;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setNotes(String notes) {
            Notes = notes;
        }

        public void setPraise(int praise) {
            Praise = praise;
        }
    }
}
