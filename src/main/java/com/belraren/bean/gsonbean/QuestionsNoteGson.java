package com.belraren.bean.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionsNoteGson {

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

        @SerializedName("Id")
        private int id;
        @SerializedName("Qid")
        private int qid;
        @SerializedName("Contents")
        private String contents;
        @SerializedName("Date")
        private String date;
        @SerializedName("Files")
        private List<String> files;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getQid() {
            return qid;
        }

        public String getContents() {
            return contents;
        }

        public String getDate() {
            return date;
        }

        public List<String> getFiles() {
            return files;
        }
    }
}
