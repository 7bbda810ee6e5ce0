/*
 * Models a list of orders inside an envelope of Code, Message, Ext and Total. Each DataBean row is
 * one order with its ids, state, type, remarks, a long Timestamp, money amounts as doubles, and
 * one nested ProductsBean. Nothing here computes or checks the amounts; Total, Discount and
 * ExpressFee are stored exactly as set.
 */
package com.belraren.bean.tikubean;

import java.util.List;

public class ExamOrderGsonBean {

    private String Code;
    private List<DataBean> Data;
    private String Ext;
    private String Message;
    /**
     * The envelope's Total is an int while DataBean's Total is a double; they are separate fields
     * on different classes despite sharing a name.
     */
    private int Total;

    public String getCode() {
        return Code;
    }

    public List<DataBean> getData() {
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

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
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

    public static class DataBean {
        /**
         * Money values are doubles, so binary rounding applies: a sum such as 0.1 + 0.2 comes out
         * as 0.30000000000000004 rather than 0.3.
         */
        private double Discount;
        private double ExpressFee;
        private int Id;
        private String OrderId;
        private String OrderState;
        private String OrderType;
        /**
         * Products holds one ProductsBean object, not a list, so each order row carries exactly
         * one product here.
         */
        private ProductsBean Products;
        private String Remarks;
        /**
         * Timestamp is a long, wide enough for values past 2147483647, the int limit; this class
         * fixes no unit for it.
         */
        private long Timestamp;
        private double Total;

        public double getDiscount() {
            return Discount;
        }

        public double getExpressFee() {
            return ExpressFee;
        }

        public int getId() {
            return Id;
        }

        public String getOrderId() {
            return OrderId;
        }

        public String getOrderState() {
            return OrderState;
        }

        public String getOrderType() {
            return OrderType;
        }

        public ProductsBean getProducts() {
            return Products;
        }

        public String getRemarks() {
            return Remarks;
        }

        public long getTimestamp() {
            return Timestamp;
        }

        public double getTotal() {
            return Total;
        }

        public void setDiscount(double Discount) {
            this.Discount = Discount;
        }

        public void setExpressFee(double ExpressFee) {
            this.ExpressFee = ExpressFee;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public void setOrderState(String OrderState) {
            this.OrderState = OrderState;
        }

        public void setOrderType(String OrderType) {
            this.OrderType = OrderType;
        }

        public void setProducts(ProductsBean Products) {
            this.Products = Products;
        }

        public void setRemarks(String Remarks) {
            this.Remarks = Remarks;
        }

        public void setTimestamp(long Timestamp) {
            this.Timestamp = Timestamp;
        }

        public void setTotal(double Total) {
            this.Total = Total;
        }

        /**
         * Product details: Category, Id, Name and Pic as strings, and OriginalPrice and Price as
         * doubles; nothing relates Price to OriginalPrice.
         */
        public static class ProductsBean {
            private String Category;
            private String Id;
            private String Name;
            private double OriginalPrice;
            private String Pic;
            private double Price;

            public String getCategory() {
                return Category;
            }

            public String getId() {
                return Id;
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

            public double getPrice() {
                return Price;
            }

            public void setCategory(String Category) {
                this.Category = Category;
            }

            public void setId(String Id) {
                this.Id = Id;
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

            /**
             * The parameter is lowercase price, so this setter assigns Price directly without
             * this, unlike the other setters in this class.
             */
            public void setPrice(double price) {
                Price = price;
            }
        }
    }
}
