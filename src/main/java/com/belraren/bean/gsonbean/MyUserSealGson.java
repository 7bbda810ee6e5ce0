/*
 * Decodes a JSON response whose Data is an array of DataBean items, each carrying an Id, two
 * picture strings, a Sort number and an Activate flag. With no @SerializedName annotations, Gson's
 * default naming ties each field to the key of the same capitalized name. The accessors only read
 * or replace fields.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class MyUserSealGson {

    private String Code;
    private String Message;
    private String Ext;
    private int Total;
    private List<DataBean> Data;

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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private int Id;
        private String Pic;
        private String LivePic;
        /**
         * Sort is only stored. Nothing here orders the list by it, so items keep the order of the
         * JSON array unless a caller sorts them.
         */
        private int Sort;
        /**
         * A missing Activate key leaves this false.
         */
        private boolean Activate;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getPic() {
            return Pic;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }

        public String getLivePic() {
            return LivePic;
        }

        public void setLivePic(String LivePic) {
            this.LivePic = LivePic;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public boolean isActivate() {
            return Activate;
        }

        public void setActivate(boolean Activate) {
            this.Activate = Activate;
        }
    }
}
