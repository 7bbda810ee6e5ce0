/*
 * Decodes a JSON response whose Data is a single DataBean of string-valued fields, wrapped in the
 * Code, Message, Ext and Total envelope. Both classes implement Serializable so the whole decoded
 * result can be stored or passed as one serialized object. This works only because DataBean is
 * Serializable too, since the outer Data field holds one. Field names double as JSON keys under
 * Gson's default naming.
 */
package com.belraren.bean.gsonbean;

import java.io.Serializable;

public class NewCustomerTrailGson implements Serializable {

    private String Code;
    private String Message;
    private String Ext;
    private int Total;
    private DataBean Data;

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

    public String getExt() {
        return Ext;
    }

    public void setExt(String Ext) {
        this.Ext = Ext;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Must stay Serializable: serializing the outer object also serializes this one through Data,
     * and a non-serializable nested type would make that fail with NotSerializableException.
     */
    public static class DataBean implements Serializable{

        private String UcId;
        private String ValidDay;
        private String GoodsName;
        /**
         * ActPrice is a string, so no numeric rounding happens here, and callers must parse it
         * before any calculation.
         */
        private String ActPrice;
        private String Gid;
        private String SuccessRemark;
        private String ImgUrl;
        private String Oid;

        public String getUcId() {
            return UcId;
        }

        public void setUcId(String UcId) {
            this.UcId = UcId;
        }

        public String getOid() {
            return Oid;
        }

        /**
         * Assigns without this. because the parameter oid differs in case from the field Oid.
         */
        public void setOid(String oid) {
            Oid = oid;
        }

        public String getValidDay() {
            return ValidDay;
        }

        public void setValidDay(String ValidDay) {
            this.ValidDay = ValidDay;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public String getActPrice() {
            return ActPrice;
        }

        public void setActPrice(String ActPrice) {
            this.ActPrice = ActPrice;
        }

        public String getGid() {
            return Gid;
        }

        public void setGid(String Gid) {
            this.Gid = Gid;
        }

        public String getSuccessRemark() {
            return SuccessRemark;
        }

        public void setSuccessRemark(String SuccessRemark) {
            this.SuccessRemark = SuccessRemark;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }
    }
}
