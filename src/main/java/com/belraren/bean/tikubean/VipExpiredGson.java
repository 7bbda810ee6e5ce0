/*
 * Maps the reply for an expired membership: an envelope whose Data holds description text, an end
 * time and two lists. No field carries @SerializedName, so with Gson's default naming each
 * capitalised field name is itself the JSON key (Code, Data, EndTime, Model, StrBeans). The
 * StrBeans list reuses the StrBean type nested in TestDetailsExpGson, so a change to that class
 * changes how this reply parses. Missing keys leave null for strings and lists and 0 for Total and
 * Id.
 */
package com.belraren.bean.tikubean;

import com.belraren.bean.gsonbean.TestDetailsExpGson;

import java.util.List;

/**
 *会员过期
 */

public class VipExpiredGson {
    /**
     * Code : OK
     * Data : {"ContinuDes":"","Des":"","EndTime":"2018-05-22 00:00:00","Model":[],"StrBeans":[]}
     * Ext :
     * Message : OK
     * Total : 0
     */

    private String Code;
    /**
     * Null when the reply has no Data key, so check getData() before reading EndTime or the lists.
     */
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

    /**
     * The expiry details. EndTime is stored as sent and is not turned into a date here.
     */
    public static class DataBean {
        /**
         * ContinuDes :
         * Des :
         * EndTime : 2018-05-22 00:00:00
         * Model : []
         * StrBeans : []
         */

        private String ContinuDes;
        private String Des;
        private String EndTime;
        /**
         * A JSON empty array gives an empty list, while a missing key gives null.
         */
        private List<ModelBean> Model;
        /**
         * Each element is parsed with whatever fields TestDetailsExpGson.DataBean.StrBean
         * declares, so renaming a field there also changes this mapping.
         */
        private List<TestDetailsExpGson.DataBean.StrBean> StrBeans;

        public String getContinuDes() {
            return ContinuDes;
        }

        public String getDes() {
            return Des;
        }

        public String getEndTime() {
            return EndTime;
        }

        public List<ModelBean> getModel() {
            return Model;
        }

        public List<TestDetailsExpGson.DataBean.StrBean> getStrBeans() {
            return StrBeans;
        }

        public void setContinuDes(String ContinuDes) {
            this.ContinuDes = ContinuDes;
        }

        public void setDes(String Des) {
            this.Des = Des;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public void setModel(List<ModelBean> Model) {
            this.Model = Model;
        }

        public void setStrBeans(List<TestDetailsExpGson.DataBean.StrBean> StrBeans) {
            this.StrBeans = StrBeans;
        }

        /**
         * One model item with four fields. Only getName guards against null. The other getters
         * return null, or 0 for Id, when their key was absent.
         */
        public static class ModelBean {
            /**
             * Des :
             * Id : 0
             * Name :
             * Pic :
             */

            private String Des;
            /**
             * An int, so an absent Id and an Id of zero read the same.
             */
            private int Id;
            private String Name;
            private String Pic;

            public String getDes() {
                return Des;
            }

            public int getId() {
                return Id;
            }

            /**
             * This never returns null. A null Name gives an empty string.
             */
            public String getName() {
                return Name == null ? "" : Name;
            }

            public String getPic() {
                return Pic;
            }

            public void setDes(String Des) {
                this.Des = Des;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setPic(String Pic) {
                this.Pic = Pic;
            }
        }


    }
}
