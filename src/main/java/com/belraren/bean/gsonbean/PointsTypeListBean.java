package com.belraren.bean.gsonbean;

import java.util.List;

public class PointsTypeListBean {

    private String Code;
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String Name;
        private boolean Open;
        private List<PointsBean> Points;

        public String getName() {
            return Name;
        }

        public boolean isOpen() {
            return Open;
        }

        public List<PointsBean> getPoints() {
            return Points;
        }

        public static class PointsBean {

            private int Id;
            private String Name;

            public int getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }
        }
    }
}
