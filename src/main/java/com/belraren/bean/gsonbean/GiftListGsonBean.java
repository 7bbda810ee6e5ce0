/*
 * Gson model of a gift list reply, with an envelope of Code, Message and Total but no Ext. Both
 * classes implement Serializable, so a parsed list can also be carried through Java serialization
 * as long as the list instance Gson creates is serializable. Each DataBean also holds a type int
 * that the caller chooses when building entries by hand.
 */
package com.belraren.bean.gsonbean;

import java.io.Serializable;
import java.util.List;

public class GiftListGsonBean implements Serializable {

    private String Code;
    private String Message;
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

    /**
     * Has no no-argument constructor. When Gson builds instances it falls back to allocating them
     * without running a constructor, so neither the constructor nor the type initializer runs.
     */
    public static class DataBean implements Serializable{

        private int Id;
        private String Name;
        private String Picture;
        /**
         * An int, so a fractional JSON price such as 9.5 makes Gson throw rather than truncate.
         */
        private int Price;
        private int Sort;
        /**
         * Read from the JSON key "State". It is false when the key is missing.
         */
        private boolean State;
        /**
         * Bound only to a lower-case "type" key in JSON. For Gson-built entries it stays 0 either
         * way, since the skipped initializer also sets 0.
         */
        private int type =0;

        /**
         * Sets type explicitly, for example new DataBean(1) for an entry built in code. The other
         * fields stay at 0, null or false until their setters are called.
         */
        public DataBean(int type) {
            this.type = type;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getPicture() {
            return Picture;
        }

        public void setPicture(String Picture) {
            this.Picture = Picture;
        }

        public int getPrice() {
            return Price;
        }

        public void setPrice(int Price) {
            this.Price = Price;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public boolean isState() {
            return State;
        }

        public void setState(boolean State) {
            this.State = State;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
