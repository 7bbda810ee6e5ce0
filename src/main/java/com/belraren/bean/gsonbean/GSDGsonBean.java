package com.belraren.bean.gsonbean;

/**
 * Reply of the phone-location lookup (tool.api.example).
 */
public class GSDGsonBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String province;
        private String city;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }
    }
}
