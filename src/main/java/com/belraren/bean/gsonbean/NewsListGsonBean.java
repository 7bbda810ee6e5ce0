/*
 * Decodes a JSON response whose Data array holds DataBean news items. Each item has an int Id and
 * Click count plus string fields Title, Time, Date, Hot, Url and Bindings. Both classes are
 * Serializable, so a list of items can be carried as serialized data. NewsCategoryGson reuses
 * DataBean for its nested news, so changes here alter both responses. Field names are the JSON
 * keys under Gson's default naming.
 */
package com.belraren.bean.gsonbean;

import java.io.Serializable;
import java.util.List;

public class NewsListGsonBean implements Serializable {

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

    public static class DataBean implements Serializable {

        private int Id;
        private String Title;
        private String Time;
        /**
         * Date is a String, not java.util.Date, so Gson copies the text as sent, and no parsing or
         * time-zone handling happens here.
         */
        private String Date;
        private int Click;
        /**
         * Hot is text rather than a boolean, so callers compare its string value.
         */
        private String Hot;
        private String Url;
        private String Bindings;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public int getClick() {
            return Click;
        }

        public void setClick(int Click) {
            this.Click = Click;
        }

        public String getHot() {
            return Hot;
        }

        public void setHot(String Hot) {
            this.Hot = Hot;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getBindings() {
            return Bindings;
        }

        public void setBindings(String Bindings) {
            this.Bindings = Bindings;
        }
    }
}
