package com.belraren.bean.gsonbean;

import java.util.List;

public class CoinDaylyTasksGson {

    private String Code;
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String ImgUrl;
        private String Name;
        private int Score;

        public String getImgUrl() {
            return ImgUrl;
        }

        public String getName() {
            return Name;
        }

        public int getScore() {
            return Score;
        }
    }
}
