/*
 * Holds a status envelope whose Data is a single DataBean object, not a list. That DataBean nests
 * a list of CouponBean entries, so readers go Data, then getbCLists, then each CouponBean. All
 * values, money included, are Strings passed through unchanged.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class ExpireCouponGsonBean {

    private String Code;
    private String Message;
    /**
     * A single object, unlike the list-valued Data in the other beans. If the reply sends an array
     * under Data, Gson fails with a syntax error instead of filling this field.
     */
    private DataBean Data;
    private int Total;
    private String Ext;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public String getExt() {
        return Ext;
    }

    public void setExt(String Ext) {
        this.Ext = Ext;
    }

    public static class DataBean {

        private String Title;
        private String FaceId;
        private String FootDes;
        /**
         * Kept as a String, so any arithmetic needs an explicit parse. That parse can throw if the
         * text is not numeric.
         */
        private String CouponMoney;
        /**
         * Lower-case start, so under default naming its key is "bCLists", and the accessors keep
         * that spelling as getbCLists and setbCLists. It stays null when the key is missing.
         */
        private List<CouponBean> bCLists;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getFaceId() {
            return FaceId;
        }

        public void setFaceId(String FaceId) {
            this.FaceId = FaceId;
        }

        public String getFootDes() {
            return FootDes;
        }

        public void setFootDes(String FootDes) {
            this.FootDes = FootDes;
        }

        public String getCouponMoney() {
            return CouponMoney;
        }

        public void setCouponMoney(String CouponMoney) {
            this.CouponMoney = CouponMoney;
        }

        public List<CouponBean> getbCLists() {
            return bCLists;
        }

        public void setbCLists(List<CouponBean> bCLists) {
            this.bCLists = bCLists;
        }

        /**
         * One coupon entry whose fields are all Strings. Orignal is read under that exact
         * spelling, so correcting it in the field name would stop the key from matching.
         */
        public static class CouponBean {

            private String CouponNext;  //满减描述
            private String Orignal; //原价
            private String ValidDes;    //有效期
            private String CouponDes;   //优惠减
            private String Gid; //商品gid
            private String CourseTitle;//商品名称

            public String getCouponNext() {
                return CouponNext;
            }

            public void setCouponNext(String CouponNext) {
                this.CouponNext = CouponNext;
            }

            public String getOrignal() {
                return Orignal;
            }

            public void setOrignal(String Orignal) {
                this.Orignal = Orignal;
            }

            public String getValidDes() {
                return ValidDes;
            }

            public void setValidDes(String ValidDes) {
                this.ValidDes = ValidDes;
            }

            public String getCouponDes() {
                return CouponDes;
            }

            public void setCouponDes(String CouponDes) {
                this.CouponDes = CouponDes;
            }

            public String getGid() {
                return Gid;
            }

            public void setGid(String Gid) {
                this.Gid = Gid;
            }

            public String getCourseTitle() {
                return CourseTitle;
            }

            /**
             * The parameter differs from the field only by case, so no this. is needed to reach
             * the field.
             */
            public void setCourseTitle(String courseTitle) {
                CourseTitle = courseTitle;
            }
        }
    }
}
