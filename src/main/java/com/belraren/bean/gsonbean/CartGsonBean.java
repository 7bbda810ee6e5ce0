/*
 * Holds a parsed list response: Code, Message and Total around a List of DataBean rows, each
 * describing one item with its parent, count, price and three boolean flags. No annotations are
 * present, so a field-based mapper such as Gson with default naming uses each field name,
 * including its capital letter, as the JSON key. The setters let other code change any row after
 * parsing, including the flags.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class CartGsonBean {

    /**
     * Each field name starts with a capital to equal its key, for example Code and Total; renaming
     * a field changes which key is read.
     */
    private String Code;
    private String Message;
    private int Total;
    /**
     * Data stays null, not empty, when the key is missing.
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

    public static class DataBean {

        /**
         * Checkd is read back through isCheckd. Because the field name is the key, this spelling
         * has to stay as it is.
         */
        private boolean Checkd;
        private boolean isDelete;
        private String ParentId;
        private String ParentName;

        /**
         * The fields isPay and isDelete keep the is prefix, so their keys are isPay and isDelete.
         * Their accessors are isPay/setPay and isDelete/setDelete.
         */
        public boolean isPay() {
            return isPay;
        }

        public void setPay(boolean pay) {
            isPay = pay;
        }

        private boolean isPay;

        private String ProduceColumn;
        /**
         * ProduceCount is an int and ProducePrice is a double. No row total is computed here, so a
         * caller multiplies them, for example 3 times 9.5 gives 28.5.
         */
        private int ProduceCount;
        private String ProduceId;
        private String ProduceImage;
        private String ProduceName;
        private double ProducePrice;
        private String ProduceType;

        public boolean isDelete() {
            return isDelete;
        }

        public void setDelete(boolean delete) {
            isDelete = delete;
        }

        public boolean isCheckd() {
            return Checkd;
        }

        public String getParentId() {
            return ParentId;
        }

        public String getParentName() {
            return ParentName;
        }

        public String getProduceColumn() {
            return ProduceColumn;
        }

        public int getProduceCount() {
            return ProduceCount;
        }

        public String getProduceId() {
            return ProduceId;
        }

        public String getProduceImage() {
            return ProduceImage;
        }

        public String getProduceName() {
            return ProduceName;
        }

        public double getProducePrice() {
            return ProducePrice;
        }

        public String getProduceType() {
            return ProduceType;
        }

        public void setCheckd(boolean Checkd) {
            this.Checkd = Checkd;
        }

        public void setParentId(String ParentId) {
            this.ParentId = ParentId;
        }

        public void setParentName(String ParentName) {
            this.ParentName = ParentName;
        }

        public void setProduceColumn(String ProduceColumn) {
            this.ProduceColumn = ProduceColumn;
        }

        public void setProduceCount(int ProduceCount) {
            this.ProduceCount = ProduceCount;
        }

        public void setProduceId(String ProduceId) {
            this.ProduceId = ProduceId;
        }

        public void setProduceImage(String ProduceImage) {
            this.ProduceImage = ProduceImage;
        }

        public void setProduceName(String ProduceName) {
            this.ProduceName = ProduceName;
        }

        public void setProducePrice(double ProducePrice) {
            this.ProducePrice = ProducePrice;
        }

        public void setProduceType(String ProduceType) {
            this.ProduceType = ProduceType;
        }
    }
}
