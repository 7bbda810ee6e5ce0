/*
 * Holds one JSON response for Gson to fill by reflection. The top level is an envelope of Code,
 * Data, Ext, Message and Total. Data is a single object whose PointsTypes array becomes a list of
 * PointsTypesBean entries. Gson matches each field to the key in its @SerializedName annotation,
 * or under its default naming to the field's own name, and sets fields directly rather than
 * through the setters. A missing key leaves objects and lists null and numbers and booleans at 0
 * or false, so walking Data and its lists needs a null check at each step.
 */
package com.belraren.bean.tikubean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SmallPaperTabsGson {

    /**
     * Code and Message are kept as raw strings. Nothing in this class checks or interprets them.
     */
    @SerializedName("Code")
    private String code;
    @SerializedName("Data")
    private DataBean data;
    @SerializedName("Ext")
    private String ext;
    @SerializedName("Message")
    private String message;
    /**
     * Total is a primitive int, so a missing or JSON null Total stays 0. A fractional number such
     * as 2.5 makes Gson throw JsonSyntaxException instead of truncating it.
     */
    @SerializedName("Total")
    private int total;
    /**
     * This field has no annotation, so it binds to the lowercase key strs, unlike the capitalised
     * keys around it. Renaming the field would silently stop it being filled.
     */
    private List<StrsBean> strs;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getExt() {
        return ext;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes this object's data. It is
     * null when the JSON had no strs key.
     */
    public List<StrsBean> getStrs() {
        return strs;
    }

    public int getTotal() {
        return total;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStrs(List<StrsBean> strs) {
        this.strs = strs;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One entry of strs: a content string plus a str array of plain strings. Both bind to keys
     * named exactly like the fields.
     */
    public static class StrsBean {
        private String content;
        private List<String> str;

        public String getContent() {
            return content;
        }

        public List<String> getStr() {
            return str;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setStr(List<String> str) {
            this.str = str;
        }
    }

    /**
     * Gson expects an object at Data for this type, so a JSON array in that place makes parsing
     * fail.
     */
    public static class DataBean {
        @SerializedName("AdPic")
        private String adPic;
        @SerializedName("AdUrl")
        private String adUrl;
        @SerializedName("Id")
        private int id;
        /**
         * The price fields are doubles, so a value such as 19.9 keeps its fraction and a missing
         * key reads as 0.0.
         */
        @SerializedName("PackagePrice")
        private double packagePrice;
        @SerializedName("PackagePriceTitle")
        private String packagePriceTitle;
        @SerializedName("Price")
        private double price;
        @SerializedName("PriceTitle")
        private String priceTitle;
        @SerializedName("Today")
        private String today;
        @SerializedName("TodayId")
        private int todayId;
        @SerializedName("TodayTitle")
        private String todayTitle;
        @SerializedName("TodayType")
        private String todayType;
        /**
         * Bound to PointsTypes. It stays null, not empty, when the key is absent.
         */
        @SerializedName("PointsTypes")
        private List<PointsTypesBean> pointsTypes;
        /**
         * This capitalised field has no annotation, so under default naming it binds to the key
         * Title. Renaming the field would stop it being filled, and Gson would raise no error.
         */
        private String Title;

        public String getAdPic() {
            return adPic;
        }

        public String getAdUrl() {
            return adUrl;
        }

        public int getId() {
            return id;
        }

        public double getPackagePrice() {
            return packagePrice;
        }

        public String getPackagePriceTitle() {
            return packagePriceTitle;
        }

        public List<PointsTypesBean> getPointsTypes() {
            return pointsTypes;
        }

        public double getPrice() {
            return price;
        }

        public String getPriceTitle() {
            return priceTitle;
        }

        public String getTitle() {
            return Title;
        }

        public String getToday() {
            return today;
        }

        public int getTodayId() {
            return todayId;
        }

        public String getTodayTitle() {
            return todayTitle;
        }

        public String getTodayType() {
            return todayType;
        }

        public void setAdPic(String adPic) {
            this.adPic = adPic;
        }

        public void setAdUrl(String adUrl) {
            this.adUrl = adUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPackagePrice(double packagePrice) {
            this.packagePrice = packagePrice;
        }

        public void setPackagePriceTitle(String packagePriceTitle) {
            this.packagePriceTitle = packagePriceTitle;
        }

        public void setPointsTypes(List<PointsTypesBean> pointsTypes) {
            this.pointsTypes = pointsTypes;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setPriceTitle(String priceTitle) {
            this.priceTitle = priceTitle;
        }

        /**
         * No this. is needed here because the field name Title differs in case from the parameter
         * title.
         */
        public void setTitle(String title) {
            Title = title;
        }

        public void setToday(String today) {
            this.today = today;
        }

        public void setTodayId(int todayId) {
            this.todayId = todayId;
        }

        public void setTodayTitle(String todayTitle) {
            this.todayTitle = todayTitle;
        }

        public void setTodayType(String todayType) {
            this.todayType = todayType;
        }

        /**
         * Element of the PointsTypes list. Every field has an explicit key, so these Java names
         * can change freely as long as the annotations stay the same.
         */
        public static class PointsTypesBean {
            @SerializedName("BigPic")
            private String bigPic;
            /**
             * Complete, FinishedSum and Total are separate ints, read as sent. Nothing here checks
             * that one fits within another.
             */
            @SerializedName("Complete")
            private int complete;
            @SerializedName("FinishedSum")
            private int finishedSum;
            @SerializedName("FontColor")
            private String fontColor;
            @SerializedName("HeadColor")
            private String headColor;
            @SerializedName("Id")
            private int id;
            /**
             * IsBuy and Open must be JSON true or false, or strings Gson can parse as booleans. A
             * number such as 1 makes parsing fail.
             */
            @SerializedName("IsBuy")
            private boolean isBuy;
            @SerializedName("Name")
            private String name;
            @SerializedName("Notes")
            private String notes;
            @SerializedName("Open")
            private boolean open;
            @SerializedName("Pic")
            private String pic;
            @SerializedName("Points")
            private String points;
            @SerializedName("Price")
            private double price;
            @SerializedName("PriceTitle")
            private String priceTitle;
            @SerializedName("Total")
            private int total;

            public String getBigPic() {
                return bigPic;
            }

            public int getComplete() {
                return complete;
            }

            public int getFinishedSum() {
                return finishedSum;
            }

            public String getFontColor() {
                return fontColor;
            }

            public String getHeadColor() {
                return headColor;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getNotes() {
                return notes;
            }

            public String getPic() {
                return pic;
            }

            public String getPoints() {
                return points;
            }

            public double getPrice() {
                return price;
            }

            public String getPriceTitle() {
                return priceTitle;
            }

            public int getTotal() {
                return total;
            }

            /**
             * The doubled prefix comes from the field itself being named isBuy.
             */
            public boolean isIsBuy() {
                return isBuy;
            }

            public boolean isOpen() {
                return open;
            }

            public void setBigPic(String bigPic) {
                this.bigPic = bigPic;
            }

            public void setComplete(int complete) {
                this.complete = complete;
            }

            public void setFinishedSum(int finishedSum) {
                this.finishedSum = finishedSum;
            }

            public void setFontColor(String fontColor) {
                this.fontColor = fontColor;
            }

            public void setHeadColor(String headColor) {
                this.headColor = headColor;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsBuy(boolean isBuy) {
                this.isBuy = isBuy;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNotes(String notes) {
                this.notes = notes;
            }

            public void setOpen(boolean open) {
                this.open = open;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setPoints(String points) {
                this.points = points;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setPriceTitle(String priceTitle) {
                this.priceTitle = priceTitle;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }
    }
}
