package com.belraren.bean.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoAnalysisDetailGson {

    @SerializedName("Code")
    private String code;
    @SerializedName("Data")
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        @SerializedName("Cover")
        private String cover;
        @SerializedName("Name")
        private String name;
        @SerializedName("Teacher")
        private String teacher;
        @SerializedName("Questions")
        private List<String> questions;

        public String getCover() {
            return cover;
        }

        public String getName() {
            return name;
        }

        public String getTeacher() {
            return teacher;
        }

        public List<String> getQuestions() {
            return questions;
        }
    }
}
