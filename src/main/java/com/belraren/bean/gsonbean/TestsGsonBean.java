/*
 * Models a list response whose Data is a list of DataBean records, each with an id, a name,
 * scores, a price, flags and several text fields. Both levels only store and return values and
 * implement Serializable, so a parsed list or a single record can go through Java object
 * serialization.
 */
package com.belraren.bean.gsonbean;

import java.io.Serializable;
import java.util.List;

public class TestsGsonBean implements Serializable {
    private String Code;
    /**
     * Null when absent. Total is kept separately and is never checked against this list's size.
     */
    private List<DataBean> Data;
    private String Ext;
    private String Message;
    private int Total;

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

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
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

    public static class DataBean implements Serializable{

        /**
         * Kept as text rather than a date type, so any parsing or comparison of times is left to
         * callers.
         */
        private String ExamTime;
        private int Id;
        /**
         * IsNew and Open start false, so a record that was never set reads as not new and not
         * open.
         */
        private boolean IsNew;
        private String Name;
        private boolean Open;
        private int Price;
        private String Progress;
        /**
         * QualifiedScore and TotalScore are independent ints with no check linking them. Both
         * default to 0, so dividing by TotalScore in int arithmetic throws ArithmeticException
         * unless it is checked for zero first.
         */
        private int QualifiedScore;
        /**
         * Rate and Progress are kept as text, so whatever format they arrive in reaches callers
         * unchanged.
         */
        private String Rate;
        private int Share;
        private int TotalScore;
        private String Type;

        public String getExamTime() {
            return ExamTime;
        }

        public int getId() {
            return Id;
        }

        public boolean isIsNew() {
            return IsNew;
        }

        public String getName() {
            return Name;
        }

        public boolean isOpen() {
            return Open;
        }

        public int getPrice() {
            return Price;
        }

        public String getProgress() {
            return Progress;
        }

        public int getQualifiedScore() {
            return QualifiedScore;
        }

        public String getRate() {
            return Rate;
        }

        public int getShare() {
            return Share;
        }

        public int getTotalScore() {
            return TotalScore;
        }

        public String getType() {
            return Type;
        }

        public void setExamTime(String ExamTime) {
            this.ExamTime = ExamTime;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setIsNew(boolean IsNew) {
            this.IsNew = IsNew;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setOpen(boolean Open) {
            this.Open = Open;
        }

        public void setPrice(int Price) {
            this.Price = Price;
        }

        public void setProgress(String Progress) {
            this.Progress = Progress;
        }

        public void setQualifiedScore(int QualifiedScore) {
            this.QualifiedScore = QualifiedScore;
        }

        public void setRate(String Rate) {
            this.Rate = Rate;
        }

        public void setShare(int Share) {
            this.Share = Share;
        }


        public void setTotalScore(int TotalScore) {
            this.TotalScore = TotalScore;
        }

        public void setType(String Type) {
            this.Type = Type;
        }
    }
}
