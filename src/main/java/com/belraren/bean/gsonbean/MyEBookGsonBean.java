/*
 * Holds a response with Code, Ext, Message, Total and a list of e-book entries. The outer class
 * and the entry class both implement Serializable, so the tree can pass through Java serialization
 * when the stored List is serializable too. Each entry mixes capitalized fields with lowercase
 * ones (downStr, downPb, path, markNum, noteNum), all stored and returned as is, with no checks.
 */
package com.belraren.bean.gsonbean;

import java.io.Serializable;
import java.util.List;

public class MyEBookGsonBean implements Serializable{

    private String Code;
    private String Ext;
    private String Message;
    private int Total;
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
     * No serialVersionUID is declared, so any change to the field list changes the derived id, and
     * entries serialized earlier no longer load.
     */
    public static class DataBean implements Serializable{

        private String Download;
        /**
         * Id is an int while BookId is a String. They are separate fields, and nothing keeps them
         * in step.
         */
        private int Id;
        /**
         * IsWatch is a primitive boolean, so an entry never filled reads as false.
         */
        private boolean IsWatch;
        private String Name;
        private String Pic;
        /**
         * Progress is an int here, whereas MyCourseGsonBean keeps its Progress as a String.
         */
        private int Progress;
        private String BookId;
        /**
         * BookMarkCount and markNum are both ints with separate setters. Nothing links them, so
         * each holds only what was last set on it.
         */
        private int BookMarkCount;
        private int DownId;
        private String downStr;
        private int downPb;
        private String path;
        private int markNum;
        private int noteNum;

        public String getBookId() {
            return BookId;
        }

        public void setBookId(String bookId) {
            BookId = bookId;
        }

        public int getBookMarkCount() {
            return BookMarkCount;
        }

        public void setBookMarkCount(int bookMarkCount) {
            BookMarkCount = bookMarkCount;
        }

        public int getDownId() {
            return DownId;
        }

        public void setDownId(int downId) {
            DownId = downId;
        }

        public String getDownStr() {
            return downStr;
        }

        public void setDownStr(String downStr) {
            this.downStr = downStr;
        }

        public int getDownPb() {
            return downPb;
        }

        public void setDownPb(int downPb) {
            this.downPb = downPb;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public int getMarkNum() {
            return markNum;
        }

        public void setMarkNum(int markNum) {
            this.markNum = markNum;
        }

        public int getNoteNum() {
            return noteNum;
        }

        public void setNoteNum(int noteNum) {
            this.noteNum = noteNum;
        }

        public String getDownload() {
            return Download;
        }

        public int getId() {
            return Id;
        }

        public boolean isIsWatch() {
            return IsWatch;
        }

        public String getName() {
            return Name;
        }

        public String getPic() {
            return Pic;
        }

        public int getProgress() {
            return Progress;
        }

        public void setDownload(String Download) {
            this.Download = Download;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setIsWatch(boolean IsWatch) {
            this.IsWatch = IsWatch;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }

        public void setProgress(int Progress) {
            this.Progress = Progress;
        }
    }
}
