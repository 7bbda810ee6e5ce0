/*
 * Holds one skill-class detail response as plain mutable data: an outer envelope with a code,
 * message, extra text and total, and one nested DataBean with the class's descriptive, pricing,
 * contact and sharing fields. DataBean in turn holds a list of AttributeBean entries, each a pair
 * of strings k and v. No method computes, validates or converts anything; each getter returns its
 * field as stored and each setter overwrites it. Fields left unset stay at Java defaults: null for
 * strings, lists and the nested bean, and 0 for the int fields.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

/**
 * 技能课堂详情
 */

public class SkillClassDetailGsonBean {

    /**
     * Code is a String, not a number, so any status check has to compare text; nothing in this
     * class interprets it.
     */
    private String Code;
    /**
     * One DataBean rather than a list as in the list response; null until set, so callers reading
     * nested fields need a null check first.
     */
    private DataBean Data;
    private String Ext;
    private String Message;
    /**
     * Primitive int, so an absent total reads as 0 and cannot be told apart from a real zero.
     */
    private int Total;

    public String getCode() {
        return Code;
    }

    public DataBean getData() {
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

    public void setData(DataBean Data) {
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

    /**
     * One skill class's details. Values such as Distance, Price, SalesVolume, Seat and Longitude
     * are Strings, so arithmetic or sorting on them needs parsing by the caller; only DistanceDay,
     * IsBuy and Status are ints, and they read 0 when unset.
     */
    public static class DataBean {

        private String Address;
        private String CurriculaTime;
        private String Distance;
        private int DistanceDay;
        private String Id;
        /**
         * IsBuy is an int, not a boolean, and nothing here maps its values to states.
         */
        private int IsBuy;
        private String Longitude;
        private String Name;
        private String SalesVolume;
        private String Seat;
        private int Status;
        private String Price;
        private String Introduce;
        /**
         * Null when unset; getAttribute returns this same list object, so edits made through it
         * change this bean.
         */
        private List<AttributeBean> Attribute;
        private String Telephone;
        private String Pic;
        private String ShareDescription;
        private String ShareLink;
        private String ShareThumbnail;
        private String ShareTitle;

        public String getAddress() {
            return Address;
        }

        public String getCurriculaTime() {
            return CurriculaTime;
        }

        public String getDistance() {
            return Distance;
        }

        public int getDistanceDay() {
            return DistanceDay;
        }

        public String getId() {
            return Id;
        }

        public int getIsBuy() {
            return IsBuy;
        }

        public String getLongitude() {
            return Longitude;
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

        public void setAddress(String Address) {
            this.Address = Address;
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

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setIsBuy(int IsBuy) {
            this.IsBuy = IsBuy;
        }

        public void setLongitude(String Longitude) {
            this.Longitude = Longitude;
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

        /**
         * The parameter name differs from the field only in case, so the assignment needs no this
         * prefix; the setters after it follow the same pattern.
         */
        public void setPrice(String price) {
            Price = price;
        }

        public String getIntroduce() {
            return Introduce;
        }

        public void setIntroduce(String introduce) {
            Introduce = introduce;
        }

        public List<AttributeBean> getAttribute() {
            return Attribute;
        }

        public void setAttribute(List<AttributeBean> attribute) {
            Attribute = attribute;
        }

        public String getTelephone() {
            return Telephone;
        }

        public void setTelephone(String telephone) {
            Telephone = telephone;
        }

        public String getPic() {
            return Pic;
        }

        public void setPic(String pic) {
            Pic = pic;
        }

        public String getShareDescription() {
            return ShareDescription;
        }

        public void setShareDescription(String shareDescription) {
            ShareDescription = shareDescription;
        }

        public String getShareLink() {
            return ShareLink;
        }

        public void setShareLink(String shareLink) {
            ShareLink = shareLink;
        }

        public String getShareThumbnail() {
            return ShareThumbnail;
        }

        public void setShareThumbnail(String shareThumbnail) {
            ShareThumbnail = shareThumbnail;
        }

        public String getShareTitle() {
            return ShareTitle;
        }

        public void setShareTitle(String shareTitle) {
            ShareTitle = shareTitle;
        }

        /**
         * Holds the strings k and v with no checks; either may be null, and entries with the same
         * k stay separate in the list.
         */
        public static class AttributeBean {

            private String k;
            private String v;

            public String getK() {
                return k;
            }

            public String getV() {
                return v;
            }

            public void setK(String k) {
                this.k = k;
            }

            public void setV(String v) {
                this.v = v;
            }
        }
    }
}
