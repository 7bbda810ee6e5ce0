package com.belraren.bean.gsonbean;

import java.util.List;

public class YltBeanCommodityListGson {

    private String Code;
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private int Id;
        private String Name;
        private double Money;

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public double getMoney() {
            return Money;
        }
    }
}
