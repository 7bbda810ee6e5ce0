package com.belraren.bean.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SecondModuleGson {

    @SerializedName("Code")
    private String code;
    @SerializedName("Data")
    private List<DataDTO> data;

    public String getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO implements Serializable {

        @SerializedName("Id")
        private int id;
        @SerializedName("Name")
        private String name;
        @SerializedName("Lock")
        private int lock;
        @SerializedName("Rate")
        private String rate;
        @SerializedName("Total")
        private int total;
        @SerializedName("Value")
        private int value;
        /**
         * The opened third-level list, kept as JSON on the client.
         */
        private String history;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getLock() {
            return lock;
        }

        public String getRate() {
            return rate;
        }

        public int getTotal() {
            return total;
        }

        public int getValue() {
            return value;
        }

        public String getHistory() {
            return history;
        }

        public void setHistory(String history) {
            this.history = history;
        }
    }
}
