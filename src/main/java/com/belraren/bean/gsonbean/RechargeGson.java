/*
 * Holds a response envelope whose Data is a single record describing one order: creation and
 * modification times, identifiers, a bean count and commodity id, a money amount, and payment
 * time, method, number and status. Every value passes through unchanged; times and status stay as
 * the strings received, and nothing here checks or converts them. Field names are capitalized, so
 * a mapper that binds by field name expects keys spelled exactly the same.
 */
package com.belraren.bean.gsonbean;

public class RechargeGson {

    private String Code;
    /**
     * Data is one object rather than a list and is null when never set.
     */
    private DataBean Data;
    private String Message;
    private int Total;

    public String getCode() {
        return Code;
    }

    public DataBean getData() {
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

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public static class DataBean {

        private String CreateTime;
        private String ModifyTime;
        private String Extend;
        /**
         * Id, YltBean and YltBeanCommodityId are primitive ints, so each reads 0 when never set,
         * and a value outside the int range cannot be held here.
         */
        private int Id;
        private String OrderId;
        private String Uid;
        private int YltBean;
        private int YltBeanCommodityId;
        /**
         * Money is a double and reads 0.0 when never set; being binary floating point, a sum such
         * as 0.1 plus 0.2 gives 0.30000000000000004, so round before showing it.
         */
        private double Money;
        private String PaymentTime;
        private String PaymentMethod;
        private String PaymentNumber;
        /**
         * OrderStatus is a free-form string; this class defines no set of allowed values.
         */
        private String OrderStatus;

        public String getCreateTime() {
            return CreateTime;
        }

        public String getModifyTime() {
            return ModifyTime;
        }

        public String getExtend() {
            return Extend;
        }

        public int getId() {
            return Id;
        }

        public String getOrderId() {
            return OrderId;
        }

        public String getUid() {
            return Uid;
        }

        public int getYltBean() {
            return YltBean;
        }

        public int getYltBeanCommodityId() {
            return YltBeanCommodityId;
        }

        public double getMoney() {
            return Money;
        }

        public String getPaymentTime() {
            return PaymentTime;
        }

        public String getPaymentMethod() {
            return PaymentMethod;
        }

        public String getPaymentNumber() {
            return PaymentNumber;
        }

        public String getOrderStatus() {
            return OrderStatus;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setModifyTime(String ModifyTime) {
            this.ModifyTime = ModifyTime;
        }

        public void setExtend(String Extend) {
            this.Extend = Extend;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public void setUid(String Uid) {
            this.Uid = Uid;
        }

        public void setYltBean(int YltBean) {
            this.YltBean = YltBean;
        }

        public void setYltBeanCommodityId(int YltBeanCommodityId) {
            this.YltBeanCommodityId = YltBeanCommodityId;
        }

        public void setMoney(double Money) {
            this.Money = Money;
        }

        public void setPaymentTime(String PaymentTime) {
            this.PaymentTime = PaymentTime;
        }

        public void setPaymentMethod(String PaymentMethod) {
            this.PaymentMethod = PaymentMethod;
        }

        public void setPaymentNumber(String PaymentNumber) {
            this.PaymentNumber = PaymentNumber;
        }

        public void setOrderStatus(String OrderStatus) {
            this.OrderStatus = OrderStatus;
        }
    }
}
