package com.belraren.bean.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RebateListGson {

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

    public static class DataDTO {

        @SerializedName("UserName")
        private String userName;
        @SerializedName("CouseName")
        private String couseName;
        @SerializedName("PayMoney")
        private double payMoney;
        @SerializedName("RebateMoney")
        private double rebateMoney;

        public String getUserName() {
            return userName;
        }

        public String getCouseName() {
            return couseName;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public double getRebateMoney() {
            return rebateMoney;
        }
    }
}
