/*
 * Holds a parsed book-list response: Code, Message, Ext and Total around a list of DataBean
 * entries. Each entry is a book summary with names, tags, prices, popularity and year. The class
 * stores values only. PraiseRate and Probability are Strings, not numbers, so any arithmetic on
 * them needs parsing first. The entry type is separate from BookDetailGsonBean.DataBean and shares
 * only Id, Mode, Name, Pic, Price, OriginalPrice and Tag with it.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class BookListGsonBean {

    private String Code;
    private String Ext;
    private String Message;
    private int Total;
    /**
     * Null, not empty, when unset. Total is kept separately, and nothing here checks it against
     * Data's size.
     */
    private List<DataBean> Data;

    public String getCode() {
        return Code;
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

    public List<DataBean> getData() {
        return Data;
    }

    public void setCode(String Code) {
        this.Code = Code;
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

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String BigTag;
        private String Gifts;
        private String Id;
        /**
         * Primitive boolean, false when unset. The getter is isIsTrial because the field name
         * already begins with Is.
         */
        private boolean IsTrial;
        private String Mode;
        private String Name;
        /**
         * OriginalPrice and Price are doubles, so three items at 0.1 sum to 0.30000000000000004;
         * round before display.
         */
        private double OriginalPrice;
        private String Pic;
        /**
         * Popularity, like Year, is a primitive int that reads as 0 when unset, which cannot be
         * told apart from a real 0.
         */
        private int Popularity;
        /**
         * PraiseRate is stored as text, so comparing raw values uses string order, where "9" sorts
         * after "10"; parse it to a number before ranking or comparing.
         */
        private String PraiseRate;
        private double Price;
        private String Probability;
        private String Tag;
        private int Year;

        public String getBigTag() {
            return BigTag;
        }

        public String getGifts() {
            return Gifts;
        }

        public String getId() {
            return Id;
        }

        public boolean isIsTrial() {
            return IsTrial;
        }

        public String getMode() {
            return Mode;
        }

        public String getName() {
            return Name;
        }

        public double getOriginalPrice() {
            return OriginalPrice;
        }

        public String getPic() {
            return Pic;
        }

        public int getPopularity() {
            return Popularity;
        }

        public String getPraiseRate() {
            return PraiseRate;
        }

        public double getPrice() {
            return Price;
        }

        public String getProbability() {
            return Probability;
        }

        public String getTag() {
            return Tag;
        }

        public int getYear() {
            return Year;
        }

        public void setBigTag(String BigTag) {
            this.BigTag = BigTag;
        }

        public void setGifts(String Gifts) {
            this.Gifts = Gifts;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setIsTrial(boolean IsTrial) {
            this.IsTrial = IsTrial;
        }

        public void setMode(String Mode) {
            this.Mode = Mode;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setOriginalPrice(double OriginalPrice) {
            this.OriginalPrice = OriginalPrice;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }

        public void setPopularity(int Popularity) {
            this.Popularity = Popularity;
        }

        public void setPraiseRate(String PraiseRate) {
            this.PraiseRate = PraiseRate;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public void setProbability(String Probability) {
            this.Probability = Probability;
        }

        public void setTag(String Tag) {
            this.Tag = Tag;
        }

        public void setYear(int Year) {
            this.Year = Year;
        }

    }
}
