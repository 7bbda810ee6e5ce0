/*
 * Maps a Gson-parsed response whose Data is an array of DataBean entries, each describing one item
 * by id, name, two picture strings, progress counts, purchase and open flags, a price with its
 * title, and two color strings. Every field is bound by @SerializedName, so the Java names may
 * differ from the keys, as with isBuy read from IsBuy. Getters and setters only copy values; no
 * field is computed or checked against another.
 */
package com.belraren.bean.tikubean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SmallPaperListGson {

    @SerializedName("Code")
    private String code;
    @SerializedName("Ext")
    private String ext;
    @SerializedName("Message")
    private String message;
    /**
     * This top-level Total is separate from the per-entry Total inside DataBean and from the
     * length of the Data list; nothing here keeps them equal.
     */
    @SerializedName("Total")
    private int total;
    /**
     * Null, not an empty list, when the Data key is missing or null, so callers must check before
     * iterating.
     */
    @SerializedName("Data")
    private List<DataBean> data;

    public String getCode() {
        return code;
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

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        @SerializedName("Id")
        private int id;
        @SerializedName("Name")
        private String name;
        @SerializedName("Pic")
        private String pic;
        @SerializedName("BigPic")
        private String bigPic;
        /**
         * Total, Complete and FinishedSum are three independent ints; no relation between them is
         * enforced, and each is 0 when absent.
         */
        @SerializedName("Total")
        private int total;
        @SerializedName("Complete")
        private int complete;
        @SerializedName("FinishedSum")
        private int finishedSum;
        /**
         * Both flags are false when their keys are missing, so an absent IsBuy or Open reads the
         * same as an explicit false.
         */
        @SerializedName("IsBuy")
        private boolean isBuy;
        @SerializedName("Open")
        private boolean open;
        /**
         * Price is a double, so fractional amounts keep their decimals but carry binary rounding;
         * for example 0.1 is not stored exactly.
         */
        @SerializedName("Price")
        private double price;
        @SerializedName("PriceTitle")
        private String priceTitle;
        /**
         * Color values are kept as the raw strings sent; no parsing or format check happens here.
         */
        @SerializedName("HeadColor")
        private String headColor;
        @SerializedName("FontColor")
        private String fontColor;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getBigPic() {
            return bigPic;
        }

        public int getTotal() {
            return total;
        }

        public int getComplete() {
            return complete;
        }

        public int getFinishedSum() {
            return finishedSum;
        }

        public boolean isIsBuy() {
            return isBuy;
        }

        public boolean isOpen() {
            return open;
        }

        public double getPrice() {
            return price;
        }

        public String getPriceTitle() {
            return priceTitle;
        }

        public String getHeadColor() {
            return headColor;
        }

        public String getFontColor() {
            return fontColor;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setBigPic(String bigPic) {
            this.bigPic = bigPic;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setComplete(int complete) {
            this.complete = complete;
        }

        public void setFinishedSum(int finishedSum) {
            this.finishedSum = finishedSum;
        }

        public void setIsBuy(boolean isBuy) {
            this.isBuy = isBuy;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setPriceTitle(String priceTitle) {
            this.priceTitle = priceTitle;
        }

        public void setHeadColor(String headColor) {
            this.headColor = headColor;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }
    }
}
