/*
 * Holds the points overview in an envelope of Code, Ext, Message, Total and one DataBean. DataBean
 * carries today's item (ids, title, type, text), an ad picture and link, a single price and a
 * package price with their titles, and a list of PointsTypesBean. Each PointsTypesBean is a
 * category with pictures, colors, Complete and Total counts, open and bought flags and its own
 * list of PointsBean. Callers go from getData to getPointsTypes to getPoints; each level is plain
 * fields with getters and setters and no checks.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class PointsTypeGsonBean {

    private String Code;
    /**
     * A single object, not a list, unlike the Data of PointsNoteGsonBean.
     */
    private DataBean Data;
    private String Ext;
    private String Message;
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

    public void setCode(String code) {
        Code = code;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public void setExt(String ext) {
        Ext = ext;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public static class DataBean {

        /**
         * Id and TodayId are separate ints; nothing here ties TodayId to an entry in PointsTypes.
         */
        private int Id;
        /**
         * Today, TodayTitle and TodayType are plain strings, returned unchanged.
         */
        private String Today;
        private String TodayTitle;
        private int TodayId;
        private String TodayType;
        /**
         * AdPic and AdUrl hold a single picture and link, unlike ParListGsonBean, which keeps a
         * list of AdBean.
         */
        private String AdPic;
        private String AdUrl;
        /**
         * Price and PackagePrice are doubles, each with its own title string; neither is derived
         * from the other.
         */
        private double Price;
        private String PriceTitle;
        private double PackagePrice;
        private String PackagePriceTitle;
        /**
         * Null until setPointsTypes runs; the getter returns this same list reference, so edits to
         * it reach this bean.
         */
        private List<PointsTypesBean> PointsTypes;

        public String getAdPic() {
            return AdPic;
        }

        public String getAdUrl() {
            return AdUrl;
        }

        public int getId() {
            return Id;
        }

        public double getPackagePrice() {
            return PackagePrice;
        }

        public String getPackagePriceTitle() {
            return PackagePriceTitle;
        }

        public List<PointsTypesBean> getPointsTypes() {
            return PointsTypes;
        }

        public double getPrice() {
            return Price;
        }

        public String getPriceTitle() {
            return PriceTitle;
        }

        public String getToday() {
            return Today;
        }

        public int getTodayId() {
            return TodayId;
        }

        public String getTodayTitle() {
            return TodayTitle;
        }

        public String getTodayType() {
            return TodayType;
        }

        public void setAdPic(String adPic) {
            AdPic = adPic;
        }

        public void setAdUrl(String adUrl) {
            AdUrl = adUrl;
        }

        public void setId(int id) {
            Id = id;
        }

        public void setPackagePrice(double packagePrice) {
            PackagePrice = packagePrice;
        }

        public void setPackagePriceTitle(String packagePriceTitle) {
            PackagePriceTitle = packagePriceTitle;
        }

        public void setPointsTypes(List<PointsTypesBean> pointsTypes) {
            PointsTypes = pointsTypes;
        }

        public void setPrice(double price) {
            Price = price;
        }

        public void setPriceTitle(String priceTitle) {
            PriceTitle = priceTitle;
        }

        public void setToday(String today) {
            Today = today;
        }

        public void setTodayId(int todayId) {
            TodayId = todayId;
        }

        public void setTodayTitle(String todayTitle) {
            TodayTitle = todayTitle;
        }

        public void setTodayType(String todayType) {
            TodayType = todayType;
        }

        /**
         * One category with display fields, counts, flags and the points under it.
         */
        public static class PointsTypesBean {

            private int Id;
            private String Name;
            private String BigPic;
            private String Pic;
            /**
             * Complete and Total are stored as given. Nothing keeps Complete within 0 to Total,
             * and nothing compares Total with the size of Points.
             */
            private int Complete;
            private int Total;
            /**
             * HeadColor and FontColor are kept as strings; their format is not checked here.
             */
            private String HeadColor;
            private String FontColor;
            /**
             * Open and IsBuy are independent flags; IsBuy is read through isBuy and written
             * through setBuy.
             */
            private boolean Open;
            private boolean IsBuy;
            /**
             * Points under this category; null until setPoints runs, and getPoints returns this
             * same list.
             */
            private List<PointsBean> Points;

            public String getBigPic() {
                return BigPic;
            }

            public int getComplete() {
                return Complete;
            }

            public String getFontColor() {
                return FontColor;
            }

            public String getHeadColor() {
                return HeadColor;
            }

            public int getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }

            public String getPic() {
                return Pic;
            }

            public List<PointsBean> getPoints() {
                return Points;
            }

            public int getTotal() {
                return Total;
            }

            /**
             * Reads IsBuy; the accessor drops the Is, so the pair is isBuy and setBuy.
             */
            public boolean isBuy() {
                return IsBuy;
            }

            public boolean isOpen() {
                return Open;
            }

            public void setBigPic(String bigPic) {
                BigPic = bigPic;
            }

            public void setBuy(boolean buy) {
                IsBuy = buy;
            }

            public void setComplete(int complete) {
                Complete = complete;
            }

            public void setFontColor(String fontColor) {
                FontColor = fontColor;
            }

            public void setHeadColor(String headColor) {
                HeadColor = headColor;
            }

            public void setId(int id) {
                Id = id;
            }

            public void setName(String name) {
                Name = name;
            }

            public void setOpen(boolean open) {
                Open = open;
            }

            public void setPic(String pic) {
                Pic = pic;
            }

            public void setPoints(List<PointsBean> points) {
                Points = points;
            }

            public void setTotal(int total) {
                Total = total;
            }

            /**
             * One point inside a category: id, name, content, a clock flag and four share strings,
             * with the same share fields and names as PointsDetailBean.DataBean.
             */
            public static class PointsBean {

                private int Id;
                private String Name;
                private String Content;
                /**
                 * A plain flag, read by isClock and written by setClock, with no link to any
                 * counter.
                 */
                private boolean Clock;
                private String ShareTitle;
                private String ShareDescription;
                /**
                 * The share strings are stored and returned unchanged; none is built from the
                 * others.
                 */
                private String ShareLink;
                private String ShareThumbnail;

                public String getContent() {
                    return Content;
                }

                public int getId() {
                    return Id;
                }

                public String getName() {
                    return Name;
                }

                public String getShareDescription() {
                    return ShareDescription;
                }

                public String getShareLink() {
                    return ShareLink;
                }

                public String getShareThumbnail() {
                    return ShareThumbnail;
                }

                public String getShareTitle() {
                    return ShareTitle;
                }

                public boolean isClock() {
                    return Clock;
                }

                public void setClock(boolean clock) {
                    Clock = clock;
                }

                public void setContent(String content) {
                    Content = content;
                }

                public void setId(int id) {
                    Id = id;
                }

                public void setName(String name) {
                    Name = name;
                }

                public void setShareDescription(String shareDescription) {
                    ShareDescription = shareDescription;
                }

                public void setShareLink(String shareLink) {
                    ShareLink = shareLink;
                }

                public void setShareThumbnail(String shareThumbnail) {
                    ShareThumbnail = shareThumbnail;
                }

                public void setShareTitle(String shareTitle) {
                    ShareTitle = shareTitle;
                }
            }
        }
    }
}
