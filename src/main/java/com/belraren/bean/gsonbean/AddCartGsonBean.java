/*
 * Mirrors a cart reply whose Data key holds a list of product lines, each with id, name, image,
 * type, count and price. Gson matches the capitalized field names to the JSON keys, so renaming a
 * field changes which key it reads.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class AddCartGsonBean {

    private String Code;
    private String Message;
    private int Total;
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
     * One product line in the Data list; the count is stored as an int and the price as a double,
     * so a parsed fractional price such as 12.5 keeps its fraction.
     */
    public static class DataBean {

        private int ProduceCount;
        private String ProduceId;
        private String ProduceImage;
        private String ProduceName;
        private double ProducePrice;
        private String ProduceType;

        /**
         * The int count is widened to double on return, so a stored 3 comes back as 3.0.
         */
        public double getProduceCount() {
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

        /**
         * The int argument widens into the double field, so a value set through this method has no
         * fraction; only parsing can store one such as 12.5.
         */
        public void setProducePrice(int ProducePrice) {
            this.ProducePrice = ProducePrice;
        }

        public void setProduceType(String ProduceType) {
            this.ProduceType = ProduceType;
        }
    }
}
