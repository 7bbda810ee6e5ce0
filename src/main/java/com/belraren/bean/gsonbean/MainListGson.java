/*
 * Holds a response whose Data is a list of entries, each with prices, a live state and tip, tags,
 * head-portrait strings and a nested teacher list. The classes only store and return values, with
 * no checks or copying. Unset references read as null, and unset numbers and flags read as 0 or
 * false.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class MainListGson {

    private String Code;
    private String Ext;
    private String Message;
    private int Total;
    /**
     * Unlike MainGsonBean, Data here is a list of entries. It is null until setData runs, so
     * iterating getData() needs a null check first.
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

    public static class DataBean {

        private String Date;
        private int Enrollment;
        private String Features;
        /**
         * Id is a String while LiveId is an int, so the two identifiers need conversion before any
         * comparison.
         */
        private String Id;
        private int LiveId;
        private String LiveState;
        private String LiveStateTip;
        /**
         * OriginalPrice and Price are separate doubles with no enforced relation; any discount or
         * comparison is left to the caller and is subject to floating-point rounding.
         */
        private double OriginalPrice;
        private String Pic;
        private double Price;
        private String Title;
        /**
         * The accessors for this field are isBuy and setBuy, but the field itself is named IsBuy,
         * so anything that binds by field name sees IsBuy.
         */
        private boolean IsBuy;
        /**
         * HeadPortrait and Tags are lists of plain strings. Their getters return the stored list
         * instances, so callers that change them change this entry.
         */
        private List<String> HeadPortrait;
        private List<String> Tags;
        private List<TeacherListBean> TeacherList;

        public String getDate() {
            return Date;
        }

        public int getEnrollment() {
            return Enrollment;
        }

        public String getFeatures() {
            return Features;
        }

        public boolean isBuy() {
            return IsBuy;
        }

        public void setBuy(boolean buy) {
            IsBuy = buy;
        }

        public List<String> getHeadPortrait() {
            return HeadPortrait;
        }

        public String getId() {
            return Id;
        }

        public int getLiveId() {
            return LiveId;
        }

        public String getLiveState() {
            return LiveState;
        }

        public String getLiveStateTip() {
            return LiveStateTip;
        }

        public double getOriginalPrice() {
            return OriginalPrice;
        }

        public String getPic() {
            return Pic;
        }

        public double getPrice() {
            return Price;
        }

        public List<String> getTags() {
            return Tags;
        }

        public List<TeacherListBean> getTeacherList() {
            return TeacherList;
        }

        public String getTitle() {
            return Title;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public void setEnrollment(int Enrollment) {
            this.Enrollment = Enrollment;
        }

        public void setFeatures(String Features) {
            this.Features = Features;
        }

        public void setHeadPortrait(List<String> HeadPortrait) {
            this.HeadPortrait = HeadPortrait;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setLiveId(int LiveId) {
            this.LiveId = LiveId;
        }

        public void setLiveState(String LiveState) {
            this.LiveState = LiveState;
        }

        public void setLiveStateTip(String LiveStateTip) {
            this.LiveStateTip = LiveStateTip;
        }

        public void setOriginalPrice(double OriginalPrice) {
            this.OriginalPrice = OriginalPrice;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public void setTags(List<String> Tags) {
            this.Tags = Tags;
        }

        public void setTeacherList(List<TeacherListBean> TeacherList) {
            this.TeacherList = TeacherList;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        /**
         * Each teacher carries an int Id, unlike the String Id of its parent entry, plus a name
         * and picture stored as given.
         */
        public static class TeacherListBean {

            private int Id;
            private String Name;
            private String Pic;

            public int getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }

            public String getPic() {
                return Pic;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setPic(String Pic) {
                this.Pic = Pic;
            }
        }
    }
}
