/*
 * Holds a skill-class list response: the same code, message, extra text and total envelope as the
 * detail response, but with Data as a list of DataBean rows. Each row carries summary fields plus
 * a list of LecturersBean entries with a name and a picture string. Every member is a plain field
 * accessor with no logic, so list order and contents are exactly as set.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

/**
 * 技能课堂  数据集合
 */

public class SkillClassListGsonBean {

    private String Code;
    private String Ext;
    private String Message;
    /**
     * Total is stored apart from Data and nothing here ties it to Data.size(); for example Total
     * can be 40 while Data holds 10 rows.
     */
    private int Total;
    /**
     * Null until set; getData returns this same list, so callers that add or remove rows change
     * the bean's contents.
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
     * One row of the list. Compared with the detail bean it has no address, telephone or sharing
     * fields, and it adds DistanceValue and a lecturer list.
     */
    public static class DataBean {

        private String CurriculaTime;
        private String Distance;
        private int DistanceDay;
        /**
         * The only double in the row, next to the String Distance; it reads 0.0 when unset, and
         * nothing here keeps the two consistent.
         */
        private double DistanceValue;
        private String Id;
        private int IsBuy;
        private String Name;
        private String SalesVolume;
        private String Seat;
        private int Status;
        private String Price;

        /**
         * Each LecturersBean holds the lower-case fields name and pic; the list may be null or
         * empty.
         */
        private List<LecturersBean> Lecturers;

        public String getCurriculaTime() {
            return CurriculaTime;
        }

        public String getDistance() {
            return Distance;
        }

        public int getDistanceDay() {
            return DistanceDay;
        }

        public double getDistanceValue() {
            return DistanceValue;
        }

        public String getId() {
            return Id;
        }

        public int getIsBuy() {
            return IsBuy;
        }

        public String getName() {
            return Name;
        }

        public String getSalesVolume() {
            return SalesVolume;
        }

        public String getSeat() {
            return Seat;
        }

        public int getStatus() {
            return Status;
        }

        public void setCurriculaTime(String CurriculaTime) {
            this.CurriculaTime = CurriculaTime;
        }

        public void setDistance(String Distance) {
            this.Distance = Distance;
        }

        public void setDistanceDay(int DistanceDay) {
            this.DistanceDay = DistanceDay;
        }

        public void setDistanceValue(double DistanceValue) {
            this.DistanceValue = DistanceValue;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setIsBuy(int IsBuy) {
            this.IsBuy = IsBuy;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setSalesVolume(String SalesVolume) {
            this.SalesVolume = SalesVolume;
        }

        public void setSeat(String Seat) {
            this.Seat = Seat;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String price) {
            Price = price;
        }

        public List<LecturersBean> getLecturers() {
            return Lecturers;
        }

        public void setLecturers(List<LecturersBean> Lecturers) {
            this.Lecturers = Lecturers;
        }

        public static class LecturersBean {

            private String name;
            private String pic;

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }
    }
}
