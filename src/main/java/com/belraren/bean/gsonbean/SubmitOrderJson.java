/*
 * Holds an order request as plain mutable state: a header of two int ids and three strings, plus a
 * list of line items, each with a name, an int count, an int price and two string keys. Nothing
 * here validates or computes anything; each getter returns the stored value and each setter
 * overwrites it.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class SubmitOrderJson {

    private int Cid;
    private int Did;
    private String PayType;
    private String Type;
    private String Uid;
    /**
     * The setter keeps the list it is given by reference, so later changes the caller makes to
     * that list show up here. The field stays null until set.
     */
    private List<OrderProductsBean> OrderProducts;

    public int getCid() {
        return Cid;
    }

    public int getDid() {
        return Did;
    }

    public String getPayType() {
        return PayType;
    }

    public String getType() {
        return Type;
    }

    public String getUid() {
        return Uid;
    }

    public List<OrderProductsBean> getOrderProducts() {
        return OrderProducts;
    }

    public void setCid(int cid) {
        Cid = cid;
    }

    public void setDid(int did) {
        Did = did;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    public void setOrderProducts(List<OrderProductsBean> orderProducts) {
        OrderProducts = orderProducts;
    }

    public static class OrderProductsBean {

        private String Lm;
        private String Name;
        private int Number;
        /**
         * Price is an int, so it cannot hold a fractional amount. No line total is stored, so a
         * caller works it out from Number and Price, for example 3 × 150 = 450.
         */
        private int Price;
        private String Wid;

        public String getLm() {
            return Lm;
        }

        public String getName() {
            return Name;
        }

        public int getNumber() {
            return Number;
        }

        public int getPrice() {
            return Price;
        }

        public String getWid() {
            return Wid;
        }

        public void setLm(String lm) {
            Lm = lm;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setNumber(int number) {
            Number = number;
        }

        public void setPrice(int price) {
            Price = price;
        }

        public void setWid(String wid) {
            Wid = wid;
        }
    }
}
