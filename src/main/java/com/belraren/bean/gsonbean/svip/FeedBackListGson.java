package com.belraren.bean.gsonbean.svip;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedBackListGson {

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

        @SerializedName("QNumber")
        private int qNumber;
        @SerializedName("Name")
        private String name;
        @SerializedName("AnwSerItemDtos")
        private List<AnwSerItemDtosDTO> anwSerItemDtos;
        /**
         * The answer the user picked: its number and its text.
         */
        private int select;
        private String selectContent;

        public int getQNumber() {
            return qNumber;
        }

        public String getName() {
            return name;
        }

        public List<AnwSerItemDtosDTO> getAnwSerItemDtos() {
            return anwSerItemDtos;
        }

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }

        public String getSelectContent() {
            return selectContent;
        }

        public void setSelectContent(String selectContent) {
            this.selectContent = selectContent;
        }

        public static class AnwSerItemDtosDTO {

            @SerializedName("ANumber")
            private int aNumber;
            @SerializedName("Name")
            private String name;

            public int getANumber() {
                return aNumber;
            }

            public String getName() {
                return name;
            }
        }
    }
}
