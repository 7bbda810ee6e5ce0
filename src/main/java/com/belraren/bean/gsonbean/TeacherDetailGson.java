/*
 * Maps a single detail response through Gson. An envelope of code, message, extra text and total
 * wraps one DataDTO record, which carries display text, image addresses, share text and a list of
 * ProductsDTO entries. Each @SerializedName binds a capitalised JSON key to a lower-case field, so
 * the Java names may change without affecting the wire format, but the annotation strings may not.
 * Gson sets the fields directly and callers read them through the getters, reaching nested values
 * as getData().getProducts().get(i).
 */
package com.belraren.bean.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeacherDetailGson {

    @SerializedName("Code")
    private String code;
    /**
     * Null when the payload has no Data or sends null, so getData() must be checked before
     * reaching into the record.
     */
    @SerializedName("Data")
    private DataDTO data;
    /**
     * Declared String here, whereas Ext is Object in SumPointGson. Gson turns a number or boolean
     * under Ext into text, but an object or array there fails the whole parse with
     * JsonSyntaxException.
     */
    @SerializedName("Ext")
    private String ext;
    @SerializedName("Message")
    private String message;
    /**
     * A missing or null value leaves the int at 0, because Gson never assigns null to a primitive
     * field.
     */
    @SerializedName("Total")
    private int total;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getExt() {
        return ext;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Carries the same keys as TeacherListGsonBean.DataBean, minus its index field and plus
     * Products. The two are separate classes, so a field added to one does not appear in the
     * other.
     */
    public static class DataDTO {

        /**
         * An int, so a quoted number such as "1" is still read as 1, but a value like true makes
         * Gson throw.
         */
        @SerializedName("Audition")
        private int audition;
        @SerializedName("BigPic")
        private String bigPic;
        @SerializedName("Designation")
        private String designation;
        @SerializedName("Id")
        private int id;
        @SerializedName("Info")
        private String info;
        @SerializedName("Link")
        private String link;
        @SerializedName("Name")
        private String name;
        @SerializedName("Pic")
        private String pic;
        @SerializedName("Portrait")
        private String portrait;
        /**
         * Null when the key is absent, and an empty list when the payload sends an empty array. A
         * caller that iterates must handle both cases.
         */
        @SerializedName("Products")
        private List<ProductsDTO> products;
        @SerializedName("Tag")
        private String tag;
        @SerializedName("Main")
        private String main;
        @SerializedName("Status")
        private String status;
        /**
         * The three share fields are independent strings with no fallback to Name or Info. Each is
         * null when its key is missing.
         */
        @SerializedName("ShareTitle")
        private String shareTitle;
        @SerializedName("ShareDescription")
        private String shareDescription;
        @SerializedName("ShareThumbnail")
        private String shareThumbnail;

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareDescription() {
            return shareDescription;
        }

        public void setShareDescription(String shareDescription) {
            this.shareDescription = shareDescription;
        }

        public String getShareThumbnail() {
            return shareThumbnail;
        }

        public void setShareThumbnail(String shareThumbnail) {
            this.shareThumbnail = shareThumbnail;
        }

        public String getMain() {
            return main;
        }

        public void setMain(String main) {
            this.main = main;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getAudition() {
            return audition;
        }

        public String getBigPic() {
            return bigPic;
        }

        public String getDesignation() {
            return designation;
        }

        public int getId() {
            return id;
        }

        public String getInfo() {
            return info;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getPortrait() {
            return portrait;
        }

        public List<ProductsDTO> getProducts() {
            return products;
        }

        public String getTag() {
            return tag;
        }

        public void setAudition(int audition) {
            this.audition = audition;
        }

        public void setBigPic(String bigPic) {
            this.bigPic = bigPic;
        }

        public void setDesignation(String designation) {
            this.designation = designation;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        /**
         * Stores the caller's list itself, not a copy, so later changes to that list are visible
         * through getProducts.
         */
        public void setProducts(List<ProductsDTO> products) {
            this.products = products;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * One product entry. Its Id is a String, while the enclosing record's id is an int, so the
         * two need a conversion before they can be compared.
         */
        public static class ProductsDTO {

            @SerializedName("BigPic")
            private String bigPic;
            @SerializedName("BigTag")
            private String bigTag;
            /**
             * CouponMoney is text, while Price and OriginalPrice are ints, so any arithmetic that
             * mixes them needs parsing first. For example, a CouponMoney of "20" must become 20
             * before it can be subtracted from Price.
             */
            @SerializedName("CouponMoney")
            private String couponMoney;
            @SerializedName("Gifts")
            private String gifts;
            @SerializedName("GoodsStatus")
            private int goodsStatus;
            @SerializedName("Id")
            private String id;
            /**
             * isBuy and isTrial default to false when their keys are missing, which cannot be told
             * apart from an explicit false.
             */
            @SerializedName("IsBuy")
            private boolean isBuy;
            @SerializedName("IsTrial")
            private boolean isTrial;
            @SerializedName("Mode")
            private String mode;
            @SerializedName("ModeName")
            private String modeName;
            @SerializedName("Name")
            private String name;
            @SerializedName("NewCouponDes")
            private String newCouponDes;
            /**
             * OriginalPrice and Price are ints. A payload value of 99.5 makes Gson throw a
             * NumberFormatException wrapped in JsonSyntaxException, because it refuses to truncate
             * a fraction into an int.
             */
            @SerializedName("OriginalPrice")
            private int originalPrice;
            @SerializedName("Pic")
            private String pic;
            @SerializedName("Popularity")
            private int popularity;
            /**
             * PraiseRate, Probability and Progress are kept as text, so whatever format the
             * payload uses reaches the caller unchanged.
             */
            @SerializedName("PraiseRate")
            private String praiseRate;
            @SerializedName("Price")
            private int price;
            @SerializedName("Probability")
            private String probability;
            @SerializedName("Progress")
            private String progress;
            /**
             * SurplusDay and Year default to 0 when absent, so 0 cannot be distinguished from a
             * missing value.
             */
            @SerializedName("SurplusDay")
            private int surplusDay;
            @SerializedName("Tag")
            private String tag;
            @SerializedName("ValidityTime")
            private String validityTime;
            @SerializedName("Year")
            private int year;
            /**
             * Each element of the JSON array must be a string or another primitive, which Gson
             * turns into text. An object element fails the parse.
             */
            @SerializedName("UserCoupon")
            private List<String> userCoupon;

            public String getBigPic() {
                return bigPic;
            }

            public String getBigTag() {
                return bigTag;
            }

            public String getCouponMoney() {
                return couponMoney;
            }

            public String getGifts() {
                return gifts;
            }

            public int getGoodsStatus() {
                return goodsStatus;
            }

            public String getId() {
                return id;
            }

            /**
             * Gson reads and writes the fields directly, so accessor names like isIsBuy have no
             * effect on the JSON keys.
             */
            public boolean isIsBuy() {
                return isBuy;
            }

            public boolean isIsTrial() {
                return isTrial;
            }

            public String getMode() {
                return mode;
            }

            public String getModeName() {
                return modeName;
            }

            public String getName() {
                return name;
            }

            public String getNewCouponDes() {
                return newCouponDes;
            }

            public int getOriginalPrice() {
                return originalPrice;
            }

            public String getPic() {
                return pic;
            }

            public int getPopularity() {
                return popularity;
            }

            public String getPraiseRate() {
                return praiseRate;
            }

            public int getPrice() {
                return price;
            }

            public String getProbability() {
                return probability;
            }

            public String getProgress() {
                return progress;
            }

            public int getSurplusDay() {
                return surplusDay;
            }

            public String getTag() {
                return tag;
            }

            public String getValidityTime() {
                return validityTime;
            }

            public int getYear() {
                return year;
            }

            public void setBigPic(String bigPic) {
                this.bigPic = bigPic;
            }

            public void setBigTag(String bigTag) {
                this.bigTag = bigTag;
            }

            public void setCouponMoney(String couponMoney) {
                this.couponMoney = couponMoney;
            }

            public void setGifts(String gifts) {
                this.gifts = gifts;
            }

            public void setGoodsStatus(int goodsStatus) {
                this.goodsStatus = goodsStatus;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsBuy(boolean isBuy) {
                this.isBuy = isBuy;
            }

            public void setIsTrial(boolean isTrial) {
                this.isTrial = isTrial;
            }

            public void setMode(String mode) {
                this.mode = mode;
            }

            public void setModeName(String modeName) {
                this.modeName = modeName;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNewCouponDes(String newCouponDes) {
                this.newCouponDes = newCouponDes;
            }

            public void setOriginalPrice(int originalPrice) {
                this.originalPrice = originalPrice;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setPopularity(int popularity) {
                this.popularity = popularity;
            }

            public void setPraiseRate(String praiseRate) {
                this.praiseRate = praiseRate;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setProbability(String probability) {
                this.probability = probability;
            }

            public void setProgress(String progress) {
                this.progress = progress;
            }

            public void setSurplusDay(int surplusDay) {
                this.surplusDay = surplusDay;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setValidityTime(String validityTime) {
                this.validityTime = validityTime;
            }

            public void setYear(int year) {
                this.year = year;
            }

            /**
             * Null when UserCoupon is absent, so check it before calling size or iterating.
             */
            public List<String> getUserCoupon() {
                return userCoupon;
            }

            public void setUserCoupon(List<String> userCoupon) {
                this.userCoupon = userCoupon;
            }
        }
    }
}
