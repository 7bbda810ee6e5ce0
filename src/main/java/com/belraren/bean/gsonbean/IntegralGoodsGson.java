/*
 * Holds a parsed list of goods entries, each with an Id, an Integral value, a Name, a Pic, a Price
 * and an Exchange flag. Both the envelope and the entry class implement Serializable, so the
 * parsed list can go through Java object serialization as one object. JSON keys must match the
 * capitalized field names exactly.
 */
package com.belraren.bean.gsonbean;

import java.io.Serializable;
import java.util.List;

public class IntegralGoodsGson implements Serializable {

    private String Code;
    private String Ext;
    private String Message;
    private int Total;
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

    public static class DataBean implements Serializable{

        /**
         * Id is a String here, not an int, so ids are compared as text.
         */
        private String Id;
        /**
         * Integral is held as a String while Price is a double, so Integral must be parsed before
         * any arithmetic.
         */
        private String Integral;
        private String Name;
        private String Pic;
        private double Price;
        /**
         * A primitive boolean, so an entry without an Exchange key reads as false.
         */
        private boolean Exchange;

        public boolean isExchange() {
            return Exchange;
        }

        public void setExchange(boolean exchange) {
            Exchange = exchange;
        }

        public String getId() {
            return Id;
        }

        public String getIntegral() {
            return Integral;
        }

        public String getName() {
            return Name;
        }

        public String getPic() {
            return Pic;
        }

        public double getPrice() {
            return Price;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setIntegral(String Integral) {
            this.Integral = Integral;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }
    }
}
