/*
 * Holds one page of orders as a plain data tree: an envelope of Code, Message and Total, and a
 * list of orders, each with its own list of line items. Values go in through the setters and come
 * back out through the matching getters. Nothing is checked or converted, except in
 * getProduceColumn. Each order can also hold a ListBaseAdapter over its line items, so a caller
 * can keep an adapter next to the items it shows. No state is shared between instances, and a
 * getter called before its setter returns null, 0 or false.
 */
package com.belraren.bean.gsonbean;

import app.adapter.ListBaseAdapter;

import java.util.List;

/**
 * Top level of the tree: the envelope fields plus the list of orders.
 */
public class OrderListGsonBean {

    /**
     * Code and Message are kept as given strings; no method here compares or parses them.
     */
    private String Code;
    private String Message;
    /**
     * The envelope Total is an int stored apart from Data, so nothing here keeps it equal to the
     * list's size.
     */
    private int Total;
    /**
     * Null until setData runs; getData returns this same list reference, so edits to the returned
     * list change this bean.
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

    public void setCode(String code) {
        Code = code;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setTotal(int total) {
        Total = total;
    }

    /**
     * One order: identifiers, amounts, state, time, its line items and an optional adapter for
     * them.
     */
    public static class DataBean {

        private String OrderId;
        /**
         * Postage and Discount are strings while Total is a double, so any sum across them needs
         * parsing by the caller.
         */
        private String Postage;
        private String Discount;
        /**
         * State is a plain string; no set of values is enforced here.
         */
        private String State;
        private String Id;
        /**
         * Timestamp is a long, returned without any unit conversion.
         */
        private long Timestamp;
        /**
         * The field carries an is prefix, so its accessors are isTikuOrder and setTikuOrder rather
         * than a get/set pair on the full name.
         */
        private boolean isTikuOrder;
        /**
         * The order Total is a double, unlike the int Total of the envelope; it is 0.0 until set.
         */
        private double Total;
        private String orderType;//商品类型

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public boolean isTikuOrder() {
            return isTikuOrder;
        }

        public void setTikuOrder(boolean tikuOrder) {
            isTikuOrder = tikuOrder;
        }

        /**
         * Line items of this order; null until setOrderdts runs, and getOrderdts returns this same
         * list reference.
         */
        private List<OrderdtsBean> Orderdts;

        /**
         * Returns whatever setAdapter last stored, or null; the bean never builds an adapter
         * itself.
         */
        public ListBaseAdapter<OrderdtsBean> getAdapter() {
            return adapter;
        }

        public void setAdapter(ListBaseAdapter<OrderdtsBean> adapter) {
            this.adapter = adapter;
        }

        /**
         * Not part of the order data: holds a UI adapter over OrderdtsBean items. No code here
         * links it to Orderdts, so replacing Orderdts through setOrderdts leaves the adapter as it
         * was.
         */
        private ListBaseAdapter<OrderdtsBean> adapter;
        public String getDiscount() {
            return Discount;
        }

        public String getId() {
            return Id;
        }

        public String getOrderId() {
            return OrderId;
        }

        public List<OrderdtsBean> getOrderdts() {
            return Orderdts;
        }

        public String getPostage() {
            return Postage;
        }

        public String getState() {
            return State;
        }

        public long getTimestamp() {
            return Timestamp;
        }

        public double getTotal() {
            return Total;
        }

        public void setDiscount(String discount) {
            Discount = discount;
        }

        public void setId(String id) {
            Id = id;
        }

        public void setOrderId(String orderId) {
            OrderId = orderId;
        }

        public void setOrderdts(List<OrderdtsBean> orderdts) {
            Orderdts = orderdts;
        }

        public void setPostage(String postage) {
            Postage = postage;
        }

        public void setState(String state) {
            State = state;
        }

        public void setTimestamp(long timestamp) {
            Timestamp = timestamp;
        }

        public void setTotal(double total) {
            Total = total;
        }

        /**
         * One line item of an order: product identity, price, quantity, subtotal and parent
         * grouping.
         */
        public static class OrderdtsBean {

            private String ProductId;
            private String ProductType;
            /**
             * ProductTypeId is an int kept beside the string ProductType; this class does not keep
             * the two consistent.
             */
            private int ProductTypeId;
            /**
             * Price, Number and Subtotal are stored separately and never checked against each
             * other. For example, Price 2.5 and Number 4 may come with any Subtotal, not only
             * 10.0.
             */
            private double Price;
            private int Number;
            private double Subtotal;
            private String Remarks;
            private String Product;
            private String ProductImg;
            private String Mode;
            /**
             * ProduceColumn is the only field here whose getter changes the stored value on the
             * way out.
             */
            private String ProduceColumn;
            /**
             * ParentId and ParentName refer to a parent entry by string; no lookup is done here.
             */
            private String ParentId;
            private String ParentName;

            public String getMode() {
                return Mode;
            }

            public int getNumber() {
                return Number;
            }

            public String getParentId() {
                return ParentId;
            }

            public String getParentName() {
                return ParentName;
            }

            public double getPrice() {
                return Price;
            }

            /**
             * Appending "" means this never returns null. A null field comes back as the
             * four-letter string "null", and a stored "3" comes back as "3".
             */
            public String getProduceColumn() {
                return ProduceColumn + "";
            }

            public String getProduct() {
                return Product;
            }

            public String getProductId() {
                return ProductId;
            }

            public String getProductImg() {
                return ProductImg;
            }

            public String getProductType() {
                return ProductType;
            }

            public int getProductTypeId() {
                return ProductTypeId;
            }

            public String getRemarks() {
                return Remarks;
            }

            public double getSubtotal() {
                return Subtotal;
            }

            public void setMode(String mode) {
                Mode = mode;
            }

            public void setNumber(int number) {
                Number = number;
            }

            public void setParentId(String parentId) {
                ParentId = parentId;
            }

            public void setParentName(String parentName) {
                ParentName = parentName;
            }

            public void setPrice(double price) {
                Price = price;
            }

            public void setProduceColumn(String produceColumn) {
                ProduceColumn = produceColumn;
            }

            public void setProduct(String product) {
                Product = product;
            }

            public void setProductId(String productId) {
                ProductId = productId;
            }

            public void setProductImg(String productImg) {
                ProductImg = productImg;
            }

            public void setProductType(String productType) {
                ProductType = productType;
            }


            public void setProductTypeId(int productTypeId) {
                ProductTypeId = productTypeId;
            }

            public void setRemarks(String remarks) {
                Remarks = remarks;
            }

            public void setSubtotal(double subtotal) {
                Subtotal = subtotal;
            }
        }
    }
}
