/*
 * Holds a parsed course-detail response as plain mutable objects: an envelope with a String Code,
 * a Message, an int Total and one DataBean payload, which carries prices, share texts, tags and a
 * list of SubCoursesBean entries. All three classes implement Serializable, so a whole detail tree
 * can go through Java serialization when the objects stored in its fields are serializable too.
 * Accessors only read and write fields, with two kinds of exception: getShareLink, getIntroduce
 * and getPic prefix an empty string and so never return null, and setOriginalPrice and setPrice
 * take an int that is widened into a double field.
 */
package com.belraren.bean.gsonbean;

import java.io.Serializable;
import java.util.List;

public class CourseDetailGsonBean implements Serializable {

    /**
     * Status code kept as text rather than a number, so callers compare it as a String.
     */
    private String Code;
    private DataBean Data;
    private String Message;
    /**
     * Primitive int, so it reads 0 until set and an unset total cannot be told apart from a real
     * zero.
     */
    private int Total;

    public String getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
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

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    /**
     * Payload of the response, reached through getData; it is null until setData is called with a
     * value.
     */
    public static class DataBean implements Serializable {

        private String Discount;
        private String DiscountTips;
        private String Gifts;
        private String Id;
        private String Introduce;
        /**
         * Primitive boolean exposed as isAgreement and setAgreement, so it reads false both when
         * unset and when set to false.
         */
        private boolean IsAgreement;
        private String Name;
        private double OriginalPrice;
        private String Pic;
        /**
         * Both prices are doubles, but their setters take an int, so only whole amounts can be
         * stored through them; the getters still return double.
         */
        private double Price;
        private String ShareDescription;
        private String ShareImgTips;
        private String ShareLink;
        private String ShareThumbnail;
        private String ShareTitle;
        private String Tag;
        private String Type;
        private int TypeId;
        /**
         * Declared as CharSequence rather than String, so setDealData accepts any text object and
         * getDealData hands the same object back.
         */
        private CharSequence dealData;
        private AppletConfigBean ShareConfig;
        /**
         * Plain int that starts at 0 and changes only through setSelectIndex; nothing in this
         * class checks it against any list size.
         */
        private int SelectIndex;
        /**
         * getSubCourses returns this same list object, not a copy, so adding or removing entries
         * through the returned list changes the bean.
         */
        private List<SubCoursesBean> SubCourses;
        private String RebateTip;
        private boolean IsShare;
        /**
         * Like SubCourses, the list reference is stored and returned as is, and it stays null
         * until setUserCoupon is called.
         */
        private List<String> UserCoupon;

        public CharSequence getDealData() {
            return dealData;
        }

        public String getRebateTip() {
            return RebateTip;
        }

        public boolean isShare() {
            return IsShare;
        }

        public void setShare(boolean share) {
            IsShare = share;
        }

        public void setRebateTip(String rebateTip) {
            RebateTip = rebateTip;
        }

        public void setDealData(CharSequence dealData) {
            this.dealData = dealData;
        }

        public String getGifts() {
            return Gifts;
        }

        public void setGifts(String gifts) {
            Gifts = gifts;
        }

        /**
         * Concatenating with "" turns a null ShareLink into the four-letter text "null", so this
         * never returns null; a link set to "abc" comes back as "abc", an unset one as "null", and
         * an empty-string check does not catch the unset case.
         */
        public String getShareLink() {
            return "" + ShareLink;
        }

        public void setShareLink(String shareLink) {
            ShareLink = shareLink;
        }

        public int getSelectIndex() {
            return SelectIndex;
        }

        public void setSelectIndex(int selectIndex) {
            SelectIndex = selectIndex;
        }

        public AppletConfigBean getShareConfig() {
            return ShareConfig;
        }

        public void setShareConfig(AppletConfigBean shareConfig) {
            ShareConfig = shareConfig;
        }

        public String getShareDescription() {
            return ShareDescription;
        }

        public void setShareDescription(String shareDescription) {
            ShareDescription = shareDescription;
        }

        public String getShareImgTips() {
            return ShareImgTips;
        }

        public void setShareImgTips(String shareImgTips) {
            ShareImgTips = shareImgTips;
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

        public String getTag() {
            return Tag;
        }

        public void setTag(String tag) {
            Tag = tag;
        }

        public String getDiscount() {
            return Discount;
        }

        public void setDiscount(String Discount) {
            this.Discount = Discount;
        }

        public String getDiscountTips() {
            return DiscountTips;
        }

        public void setDiscountTips(String discountTips) {
            DiscountTips = discountTips;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        /**
         * Same empty-string prefix as getShareLink: a null Introduce is returned as the text
         * "null".
         */
        public String getIntroduce() {
            return "" + Introduce;
        }

        public void setIntroduce(String introduce) {
            Introduce = introduce;
        }

        public boolean isAgreement() {
            return IsAgreement;
        }

        public void setAgreement(boolean agreement) {
            IsAgreement = agreement;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public double getOriginalPrice() {
            return OriginalPrice;
        }

        /**
         * The int argument is widened into the double field, so setOriginalPrice(199) reads back
         * from getOriginalPrice as 199.0.
         */
        public void setOriginalPrice(int OriginalPrice) {
            this.OriginalPrice = OriginalPrice;
        }

        /**
         * Null Pic comes back as the text "null" because of the "" prefix, unlike
         * SubCoursesBean.getPic, which can return null.
         */
        public String getPic() {
            return "" + Pic;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }

        public double getPrice() {
            return Price;
        }

        /**
         * Widens like setOriginalPrice: setPrice(50) stores 50.0, and a fractional price cannot be
         * passed here.
         */
        public void setPrice(int Price) {
            this.Price = Price;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public int getTypeId() {
            return TypeId;
        }

        public void setTypeId(int TypeId) {
            this.TypeId = TypeId;
        }

        public List<SubCoursesBean> getSubCourses() {
            return SubCourses;
        }

        public void setSubCourses(List<SubCoursesBean> subCourses) {
            SubCourses = subCourses;
        }

        public List<String> getUserCoupon() {
            return UserCoupon;
        }

        public void setUserCoupon(List<String> UserCoupon) {
            this.UserCoupon = UserCoupon;
        }

        /**
         * Only constructor takes the name, so every entry built in code must supply one; Id, Pic
         * and Price start as null, null and 0.0.
         */
        public static class SubCoursesBean implements Serializable {

            private String Id;
            /**
             * Explicit false matches the primitive default, so a new entry always starts unflagged
             * until setFlag(true) is called.
             */
            private boolean isFlag = false;
            private String Name;
            private String Pic;
            private double Price;

            public SubCoursesBean(String name) {
                Name = name;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public boolean isFlag() {
                return isFlag;
            }

            public void setFlag(boolean flag) {
                isFlag = flag;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getPic() {
                return Pic;
            }

            public void setPic(String pic) {
                Pic = pic;
            }

            public double getPrice() {
                return Price;
            }

            /**
             * Unlike the outer setPrice, this takes a double, so a fractional price such as 9.9 is
             * stored without loss.
             */
            public void setPrice(double price) {
                Price = price;
            }
        }
    }
}
