/*
 * Decodes a JSON response whose Data is one DataBean. It holds a resource type and resource
 * string, a show time, a skip flag, a link, a coupon tip and an optional nested coupon object. No
 * annotations are used, so Gson's default naming makes each field name the JSON key.
 */
package com.belraren.bean.gsonbean;

public class OpenScreenAdGsonBean {

    private String Code;
    private String Message;
    private String Ext;
    private int Total;
    private DataBean Data;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        // The setters assign without this. because each parameter differs in case from its field.
        Code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getExt() {
        return Ext;
    }

    public void setExt(String ext) {
        Ext = ext;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public static class DataBean {

        private int Id;
        private String ResourceType;
        private String Resource;
        /**
         * An int, so an absent ShowTime reads as 0, just as an absent Skip reads as false. Nothing
         * in this code fixes the unit of ShowTime.
         */
        private int ShowTime;
        private boolean Skip;
        private String AdUrl;
        private String CouponTip;
        /**
         * The only lower-case field in the class, so the JSON key must be userCoupon rather than
         * UserCoupon. It stays null when absent, and its type comes from TrailLiveCouponGson.
         */
        private TrailLiveCouponGson.DataBean userCoupon;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getResourceType() {
            return ResourceType;
        }

        public void setResourceType(String resourceType) {
            ResourceType = resourceType;
        }

        public String getResource() {
            return Resource;
        }

        public void setResource(String resource) {
            Resource = resource;
        }

        public int getShowTime() {
            return ShowTime;
        }

        public void setShowTime(int showTime) {
            ShowTime = showTime;
        }

        public boolean isSkip() {
            return Skip;
        }

        public void setSkip(boolean skip) {
            Skip = skip;
        }

        public String getAdUrl() {
            return AdUrl;
        }

        public void setAdUrl(String adUrl) {
            AdUrl = adUrl;
        }

        public String getCouponTip() {
            return CouponTip;
        }

        public void setCouponTip(String couponTip) {
            CouponTip = couponTip;
        }

        public TrailLiveCouponGson.DataBean getUserCoupon() {
            return userCoupon;
        }

        public void setUserCoupon(TrailLiveCouponGson.DataBean userCoupon) {
            this.userCoupon = userCoupon;
        }
    }
}
