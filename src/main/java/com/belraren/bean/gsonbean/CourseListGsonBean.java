/*
 * Models a course-list response: an envelope with Code, Message and Total wrapped around a List of
 * DataBean course items. Each item holds display texts, prices, purchase and trial flags, a
 * validity period and coupon strings; CourseListXGson reuses this same item type for its grouped
 * product lists. Most accessors simply read or write one field, but the item keeps two getter and
 * two setter names for IsTrial and overloaded int and double setters for both prices, all writing
 * the same fields. getModeName alone turns a null value into the text "null".
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class CourseListGsonBean {

    private String Code;
    private String Message;
    private int Total;
    /**
     * Course items as a list, unlike CourseDetailGsonBean, whose Data is a single object; it is
     * null until setData is called.
     */
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    /**
     * One course item, used both here and as the element type of CourseListXGson.DataBean's
     * ProductList.
     */
    public static class DataBean {

        private String BigTag;
        private String CouponMoney;
        private String Description;
        private String Gifts;
        private String Id;
        /**
         * IsBuy and IsTrial are primitive booleans, so both read false until set.
         */
        private boolean IsBuy;
        private boolean IsTrial;
        private String KeyWordDes;
        private int Level;
        private String Mode;
        private String ModeName;
        private String Name;
        private String NewCouponDes;
        /**
         * Prices are doubles; see the paired int and double setters below for how each overload
         * stores them.
         */
        private double OriginalPrice;
        private String Pic;
        private int Popularity;
        private double Price;
        private String Probability;
        private String Progress;
        /**
         * SurplusDay and Year are plain ints starting at 0, with no range check on either.
         */
        private int SurplusDay;
        private String Tag;
        private String ValidityTime;
        private int Year;
        private List<String> UserCoupon;

        public String getBigTag() {
            return BigTag;
        }

        public String getCouponMoney() {
            return CouponMoney;
        }

        public String getDescription() {
            return Description;
        }

        public String getGifts() {
            return Gifts;
        }

        public String getId() {
            return Id;
        }

        public String getKeyWordDes() {
            return KeyWordDes;
        }

        public int getLevel() {
            return Level;
        }

        public String getMode() {
            return Mode;
        }

        /**
         * The "" prefix means a null ModeName is returned as the text "null", so this getter never
         * returns null while getMode can.
         */
        public String getModeName() {
            return "" + ModeName;
        }

        public String getName() {
            return Name;
        }

        public String getNewCouponDes() {
            return NewCouponDes;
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

        public double getPrice() {
            return Price;
        }

        public String getProbability() {
            return Probability;
        }

        public String getProgress() {
            return Progress;
        }

        public int getSurplusDay() {
            return SurplusDay;
        }

        public String getTag() {
            return Tag;
        }

        public String getValidityTime() {
            return ValidityTime;
        }

        public int getYear() {
            return Year;
        }

        public boolean isBuy() {
            return IsBuy;
        }

        /**
         * isIsTrial and isTrial both return IsTrial, so either name gives the same value.
         */
        public boolean isIsTrial() {
            return IsTrial;
        }

        public boolean isTrial() {
            return IsTrial;
        }

        public void setBigTag(String BigTag) {
            this.BigTag = BigTag;
        }

        public void setBuy(boolean buy) {
            IsBuy = buy;
        }

        public void setCouponMoney(String CouponMoney) {
            this.CouponMoney = CouponMoney;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setGifts(String Gifts) {
            this.Gifts = Gifts;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        /**
         * setIsTrial and setTrial both write IsTrial; whichever runs last wins.
         */
        public void setIsTrial(boolean isTrial) {
            IsTrial = isTrial;
        }

        public void setKeyWordDes(String KeyWordDes) {
            this.KeyWordDes = KeyWordDes;
        }

        public void setLevel(int Level) {
            this.Level = Level;
        }

        public void setMode(String Mode) {
            this.Mode = Mode;
        }

        public void setModeName(String ModeName) {
            this.ModeName = ModeName;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setNewCouponDes(String NewCouponDes) {
            this.NewCouponDes = NewCouponDes;
        }

        /**
         * With setOriginalPrice(double) and setOriginalPrice(int) both present, Java picks by
         * argument type: setOriginalPrice(120) binds to the int version and
         * setOriginalPrice(120.5) to this one, and both leave a double in the field.
         */
        public void setOriginalPrice(double OriginalPrice) {
            this.OriginalPrice = OriginalPrice;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }

        public void setPopularity(int Popularity) {
            this.Popularity = Popularity;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public void setProbability(String Probability) {
            this.Probability = Probability;
        }

        public void setProgress(String Progress) {
            this.Progress = Progress;
        }

        public void setSurplusDay(int SurplusDay) {
            this.SurplusDay = SurplusDay;
        }

        public void setTag(String Tag) {
            this.Tag = Tag;
        }

        public void setTrial(boolean trial) {
            IsTrial = trial;
        }

        public void setValidityTime(String ValidityTime) {
            this.ValidityTime = ValidityTime;
        }

        public void setYear(int Year) {
            this.Year = Year;
        }

        /**
         * Int overload widens into the double field, so setOriginalPrice(120) reads back as 120.0.
         */
        public void setOriginalPrice(int OriginalPrice) {
            this.OriginalPrice = OriginalPrice;
        }

        /**
         * Same overload rule as setOriginalPrice: setPrice(80) takes this int path and stores
         * 80.0, while setPrice(79.9) goes to the double setter.
         */
        public void setPrice(int Price) {
            this.Price = Price;
        }

        /**
         * Returns the stored list itself, null until set; changes made through the returned list
         * show up in the bean.
         */
        public List<String> getUserCoupon() {
            return UserCoupon;
        }

        public void setUserCoupon(List<String> UserCoupon) {
            this.UserCoupon = UserCoupon;
        }
    }
}
