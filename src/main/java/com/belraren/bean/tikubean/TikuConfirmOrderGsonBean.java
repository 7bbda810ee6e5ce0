/*
 * Holds a response with Code, Message, Total and Ext around one DataBean carrying product details,
 * prices, points, a delivery fee and recipient contact, all behind bare get/set pairs. No
 * arithmetic happens here, so DataBean.Total is whatever was received or set, not a sum worked out
 * from Price, ExpressFee and Benefit. Field names are capitalised and unannotated, so a name-based
 * mapper needs JSON keys with that exact spelling, RequiredAddres included.
 */
package com.belraren.bean.tikubean;

public class TikuConfirmOrderGsonBean {

    private String Code;
    private String Message;
    private DataBean Data;
    /**
     * The envelope Total is an int, while DataBean.Total is a double; they are separate values in
     * separate objects.
     */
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

        /**
         * ProductId is text, so an identifier such as 007 keeps its leading zeros.
         */
        private String ProductId;
        /**
         * Reads false when unset or absent from the input.
         */
        private boolean RequiredAddres;
        private String Category;
        private String ProductPic;
        private String ProductName;
        /**
         * Price, OriginalPrice, ExpressFee, Benefit and Total are doubles stored as given; nothing
         * here rounds or formats them.
         */
        private double Price;
        private double OriginalPrice;
        /**
         * Integral is an int, kept apart from the double price fields.
         */
        private int Integral;
        private double ExpressFee;
        private double Benefit;
        /**
         * Not derived: setting Price or ExpressFee leaves this value unchanged.
         */
        private double Total;
        /**
         * FullName, Phone and Address are plain strings with no format check, null until set.
         */
        private String FullName;
        private String Phone;
        private String Address;

        public String getProductId() {
            return ProductId;
        }

        public void setProductId(String ProductId) {
            this.ProductId = ProductId;
        }

        public boolean isRequiredAddres() {
            return RequiredAddres;
        }

        public void setRequiredAddres(boolean RequiredAddres) {
            this.RequiredAddres = RequiredAddres;
        }

        public String getCategory() {
            return Category;
        }

        public void setCategory(String Category) {
            this.Category = Category;
        }

        public String getProductPic() {
            return ProductPic;
        }

        public void setProductPic(String ProductPic) {
            this.ProductPic = ProductPic;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public double getOriginalPrice() {
            return OriginalPrice;
        }

        public void setOriginalPrice(double OriginalPrice) {
            this.OriginalPrice = OriginalPrice;
        }

        public int getIntegral() {
            return Integral;
        }

        public void setIntegral(int Integral) {
            this.Integral = Integral;
        }

        public double getExpressFee() {
            return ExpressFee;
        }

        public void setExpressFee(double ExpressFee) {
            this.ExpressFee = ExpressFee;
        }

        public double getBenefit() {
            return Benefit;
        }

        public void setBenefit(double Benefit) {
            this.Benefit = Benefit;
        }

        public double getTotal() {
            return Total;
        }

        public void setTotal(double Total) {
            this.Total = Total;
        }

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String FullName) {
            this.FullName = FullName;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }
    }
}
