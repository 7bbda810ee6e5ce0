package com.belraren.bean.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ModuleGson {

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
        @SerializedName("Level")
        private int level;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getLevel() {
            return level;
        }
    }
}
