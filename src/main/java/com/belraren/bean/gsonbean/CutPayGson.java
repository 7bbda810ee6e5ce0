/*
 * Models a price-cut response: an envelope with Code, Ext, Message and Total around one DataBean
 * holding a cut id, an end time as text, a maximum cut price, a count held in TimeSecond and a
 * Url. Only getUrl changes what it returns, turning a null Url into the text "null"; all other
 * methods read or write one field.
 */
package com.belraren.bean.gsonbean;

public class CutPayGson {

    private String Code;
    private DataBean Data;
    private String Ext;
    private String Message;
    private int Total;

    public String getCode() {
        return Code;
    }

    public DataBean getData() {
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

    public void setData(DataBean Data) {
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

        private String CutId;
        /**
         * EndTime is kept as text while TimeSecond is a separate long; nothing here computes one
         * from the other.
         */
        private String EndTime;
        /**
         * Double, so fractional amounts such as 12.5 are kept; it reads 0.0 until set.
         */
        private double MaxCutPrice;
        private long TimeSecond;
        private String Url;

        public String getCutId() {
            return CutId;
        }

        public String getEndTime() {
            return EndTime;
        }

        public double getMaxCutPrice() {
            return MaxCutPrice;
        }

        public long getTimeSecond() {
            return TimeSecond;
        }

        /**
         * The "" prefix means this never returns null: an unset Url yields the text "null", which
         * is not empty.
         */
        public String getUrl() {
            return ""+ Url;
        }

        public void setCutId(String CutId) {
            this.CutId = CutId;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public void setMaxCutPrice(double MaxCutPrice) {
            this.MaxCutPrice = MaxCutPrice;
        }

        public void setTimeSecond(long TimeSecond) {
            this.TimeSecond = TimeSecond;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }
    }
}
