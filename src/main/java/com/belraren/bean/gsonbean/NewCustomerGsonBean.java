/*
 * Decodes a JSON response whose Data is one NewStutentsBean object holding several picture and
 * link strings, a redirect type and a list of CouponNewBean entries. The envelope and
 * NewStutentsBean fields use capitalized names that, under Gson's default naming, are the JSON
 * keys themselves. CouponNewBean uses lower-case names, so its keys must be lower-case in the
 * JSON. The accessors pass values through without checks.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class NewCustomerGsonBean {

    private String Code;
    private String Message;
    private String Ext;
    private int Total;
    private NewStutentsBean Data;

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

    public NewStutentsBean getData() {
        return Data;
    }

    public void setData(NewStutentsBean Data) {
        this.Data = Data;
    }

    public static class NewStutentsBean {

        private String IndexPic;
        private String FinishPic;
        private String CouponBgPic;
        /**
         * ProductId and TwoCode are plain strings, and their format is not checked here.
         */
        private String ProductId;
        private String TwoCode;
        /**
         * ValidDay is kept as a string, so any day count must be parsed by the caller, and a
         * non-numeric value only fails at that point.
         */
        private String ValidDay;
        private String WebUrl;
        private String RegPic;
        /**
         * An int, so an absent RedirectType reads as 0. The code here attaches no meaning to any
         * particular value.
         */
        private int RedirectType;
        /**
         * Null when CouponList is absent from the JSON, while an empty array gives an empty list.
         */
        private List<CouponNewBean> CouponList;

        public String getIndexPic() {
            return IndexPic;
        }

        public void setIndexPic(String IndexPic) {
            this.IndexPic = IndexPic;
        }

        public String getFinishPic() {
            return FinishPic;
        }

        public void setFinishPic(String FinishPic) {
            this.FinishPic = FinishPic;
        }

        public String getCouponBgPic() {
            return CouponBgPic;
        }

        public void setCouponBgPic(String CouponBgPic) {
            this.CouponBgPic = CouponBgPic;
        }

        public String getProductId() {
            return ProductId;
        }

        public void setProductId(String ProductId) {
            this.ProductId = ProductId;
        }

        public String getTwoCode() {
            return TwoCode;
        }

        public void setTwoCode(String TwoCode) {
            this.TwoCode = TwoCode;
        }

        public String getValidDay() {
            return ValidDay;
        }

        public void setValidDay(String ValidDay) {
            this.ValidDay = ValidDay;
        }

        public String getWebUrl() {
            return WebUrl;
        }

        public void setWebUrl(String WebUrl) {
            this.WebUrl = WebUrl;
        }

        public String getRegPic() {
            return RegPic;
        }

        public void setRegPic(String RegPic) {
            this.RegPic = RegPic;
        }

        public int getRedirectType() {
            return RedirectType;
        }

        public void setRedirectType(int RedirectType) {
            this.RedirectType = RedirectType;
        }

        public List<CouponNewBean> getCouponList() {
            return CouponList;
        }

        public void setCouponList(List<CouponNewBean> CouponList) {
            this.CouponList = CouponList;
        }

        /**
         * Unlike its enclosing classes, this type has lower-case field names, so Gson looks for
         * keys spelled exactly title, validTime, amont and couponid. A key written Amount or
         * CouponId would leave the field null.
         */
        public static class CouponNewBean {

            private String title;
            private String validTime;
            /**
             * Stored as a string, so the amount is shown exactly as sent, and any arithmetic needs
             * parsing first.
             */
            private String amont;
            private String couponid;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getValidTime() {
                return validTime;
            }

            public void setValidTime(String validTime) {
                this.validTime = validTime;
            }

            public String getAmont() {
                return amont;
            }

            public void setAmont(String amont) {
                this.amont = amont;
            }

            public String getCouponid() {
                return couponid;
            }

            public void setCouponid(String couponid) {
                this.couponid = couponid;
            }
        }
    }
}
