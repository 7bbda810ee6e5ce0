/*
 * Holds a parsed ebook-detail response: Code, Message, Ext and Total around one DataBean. The
 * DataBean carries the book's description, prices, purchase and stock flags, links, share fields,
 * an AppletConfigBean share configuration and a list of related books. Values pass through
 * unchanged except in getIntroduce, which always returns a non-null string. Plaintext and IsStock
 * start as true through field initializers, while the other booleans start false. Related books
 * use their own RelationBooksBean, which holds a smaller set of listing and share fields.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

/**
 * ebook详情实体类
 */

public class BookDetailGsonBean {
    private String Code;


    /**
     * A single object that is null when unset, so callers must check it before reading any nested
     * field.
     */
    private DataBean Data;

    private String Ext;

    private String Message;

    private int Total;

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getCode() {
        return this.Code;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public DataBean getData() {
        return this.Data;
    }

    public void setExt(String Ext) {
        this.Ext = Ext;
    }

    public String getExt() {
        return this.Ext;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getMessage() {
        return this.Message;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public int getTotal() {
        return this.Total;
    }

    /**
     * The book itself. Id is a String here, while RelationBooksBean has both a String Id and an
     * int EbookId.
     */
    public static class DataBean {


        private String Author;

        /**
         * Catalog is stored as a single String; nothing here splits it into entries.
         */
        private String Catalog;
        private String DiscountTips;
        private String Id;
        private String Introduce;
        /**
         * Primitive boolean, false until set. The getter is isIsBuy because the field name already
         * starts with Is.
         */
        private boolean IsBuy;
        private String Link;
        /**
         * 分享配置
         */
        private AppletConfigBean ShareConfig;
        private String Mode;
        private String Name;
        /**
         * OriginalPrice and Price are doubles, so decimal amounts are binary approximations. For
         * example, 0.1 + 0.2 gives 0.30000000000000004, so round before displaying any sum or
         * difference.
         */
        private double OriginalPrice;
        private String Pic;
        private String Press;
        private String PressTime;
        private String PreviewUrl;      //ebook试读页url
        private double Price;
        private String ShareDescription;
        private String ShareImgTips;
        private String ShareLink;
        private String ShareThumbnail;
        private String ShareTitle;
        private String Tag;
        private String Type;
        private String Url;
        /**
         * The field initializer sets this to true. When the object is built through its
         * no-argument constructor and nothing assigns the field, isPlaintext returns true.
         */
        private boolean Plaintext = true;

        /**
         * Like Plaintext, this starts true. Its accessors are isStock and setStock, which do not
         * match the field name IsStock, so a mapper binding by field name uses the key IsStock.
         */
        private boolean IsStock = true;

        /**
         * Null, not empty, when unset. Each entry is a RelationBooksBean, not another DataBean.
         */
        private List<RelationBooksBean> RelationBooks;

        public void setRelationBooks(List<RelationBooksBean> RelationBooks) {
            this.RelationBooks = RelationBooks;
        }

        public List<RelationBooksBean> getRelationBooks() {
            return this.RelationBooks;
        }

        public void setAuthor(String Author) {
            this.Author = Author;
        }

        public String getAuthor() {
            return this.Author;
        }

        public String getCatalog() {
            return Catalog;
        }

        public void setCatalog(String catalog) {
            Catalog = catalog;
        }

        public void setDiscountTips(String DiscountTips) {
            this.DiscountTips = DiscountTips;
        }

        public String getDiscountTips() {
            return this.DiscountTips;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getId() {
            return this.Id;
        }

        public void setIntroduce(String Introduce) {
            this.Introduce = Introduce;
        }

        public String getIntroduce() {
            // String concatenation means a null Introduce comes back as the four-character text
            // "null", never as null; a non-null value comes back unchanged.
            return "" + this.Introduce;
        }

        public void setIsBuy(boolean IsBuy) {
            this.IsBuy = IsBuy;
        }

        public boolean isIsBuy() {
            return this.IsBuy;
        }

        public void setLink(String Link) {
            this.Link = Link;
        }

        public String getLink() {
            return this.Link;
        }

        public void setMode(String Mode) {
            this.Mode = Mode;
        }

        public String getMode() {
            return this.Mode;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getName() {
            return this.Name;
        }

        public void setOriginalPrice(double OriginalPrice) {
            this.OriginalPrice = OriginalPrice;
        }

        public double getOriginalPrice() {
            return this.OriginalPrice;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }

        public String getPic() {
            return this.Pic;
        }

        public void setPress(String Press) {
            this.Press = Press;
        }

        public String getPress() {
            return this.Press;
        }

        public void setPressTime(String PressTime) {
            this.PressTime = PressTime;
        }

        public String getPressTime() {
            return this.PressTime;
        }

        public void setPreviewUrl(String PreviewUrl) {
            this.PreviewUrl = PreviewUrl;
        }

        public String getPreviewUrl() {
            return this.PreviewUrl;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public double getPrice() {
            return this.Price;
        }

        public void setShareDescription(String ShareDescription) {
            this.ShareDescription = ShareDescription;
        }

        public String getShareDescription() {
            return this.ShareDescription;
        }

        public void setShareImgTips(String ShareImgTips) {
            this.ShareImgTips = ShareImgTips;
        }

        public String getShareImgTips() {
            return this.ShareImgTips;
        }

        public void setShareLink(String ShareLink) {
            this.ShareLink = ShareLink;
        }

        public String getShareLink() {
            return this.ShareLink;
        }

        public void setShareThumbnail(String ShareThumbnail) {
            this.ShareThumbnail = ShareThumbnail;
        }

        public String getShareThumbnail() {
            return this.ShareThumbnail;
        }

        public void setShareTitle(String ShareTitle) {
            this.ShareTitle = ShareTitle;
        }

        public String getShareTitle() {
            return this.ShareTitle;
        }

        public void setTag(String Tag) {
            this.Tag = Tag;
        }

        public String getTag() {
            return this.Tag;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getType() {
            return this.Type;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getUrl() {
            return this.Url;
        }

        public boolean isPlaintext() {
            return Plaintext;
        }

        public void setPlaintext(boolean plaintext) {
            Plaintext = plaintext;
        }

        /**
         * Returns the nested share configuration as stored, or null when unset. It is a separate
         * object from the flat ShareTitle, ShareLink, ShareThumbnail and ShareDescription fields.
         */
        public AppletConfigBean getShareConfig() {
            return ShareConfig;
        }

        public void setShareConfig(AppletConfigBean shareConfig) {
            ShareConfig = shareConfig;
        }

        /**
         * Reads IsStock, which is true unless something set it false, because of the field
         * initializer.
         */
        public boolean isStock() {
            return IsStock;
        }

        public void setStock(boolean stock) {
            IsStock = stock;
        }

        /**
         * One related book. It has both a String Id and an int EbookId, and nothing here ties
         * either to DataBean.Id. It carries a Price but no OriginalPrice.
         */
        public static class RelationBooksBean {
            private String DiscountTips;
            /**
             * Primitive int, so an absent value reads as 0.
             */
            private int EbookId;
            private String Id;
            private String Mode;
            private String Name;
            private String Pic;
            private double Price;
            private String ShareDescription;
            private String ShareImgTips;
            private String ShareLink;
            private String ShareThumbnail;
            private String ShareTitle;

            public String getDiscountTips() {
                return DiscountTips;
            }

            public void setDiscountTips(String DiscountTips) {
                this.DiscountTips = DiscountTips;
            }

            public int getEbookId() {
                return EbookId;
            }

            public void setEbookId(int EbookId) {
                this.EbookId = EbookId;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getMode() {
                return Mode;
            }

            public void setMode(String Mode) {
                this.Mode = Mode;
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

            public void setPic(String Pic) {
                this.Pic = Pic;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public String getShareDescription() {
                return ShareDescription;
            }

            public void setShareDescription(String ShareDescription) {
                this.ShareDescription = ShareDescription;
            }

            public String getShareImgTips() {
                return ShareImgTips;
            }

            public void setShareImgTips(String ShareImgTips) {
                this.ShareImgTips = ShareImgTips;
            }

            public String getShareLink() {
                return ShareLink;
            }

            public void setShareLink(String ShareLink) {
                this.ShareLink = ShareLink;
            }

            public String getShareThumbnail() {
                return ShareThumbnail;
            }

            public void setShareThumbnail(String ShareThumbnail) {
                this.ShareThumbnail = ShareThumbnail;
            }

            public String getShareTitle() {
                return ShareTitle;
            }

            public void setShareTitle(String ShareTitle) {
                this.ShareTitle = ShareTitle;
            }
        }

    }
}
