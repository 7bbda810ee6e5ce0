package com.belraren.bean.gsonbean.svip;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VIPByUserGson {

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

    public static class DataDTO implements Serializable {

        @SerializedName("IsSVIP")
        private boolean isSVIP;
        /**
         * True on the day's first check, when the expiry dialog may show.
         */
        @SerializedName("IsDialog")
        private boolean isDialog;
        @SerializedName("EndTime")
        private String endTime;
        @SerializedName("StaticResources")
        private List<StaticResourcesDTO> staticResources;

        public boolean isIsSVIP() {
            return isSVIP;
        }

        public boolean isIsDialog() {
            return isDialog;
        }

        public String getEndTime() {
            return endTime;
        }

        public List<StaticResourcesDTO> getStaticResources() {
            return staticResources;
        }

        public static class StaticResourcesDTO implements Serializable {

            @SerializedName("Id")
            private int id;
            @SerializedName("Title")
            private String title;
            @SerializedName("Content")
            private String content;
            @SerializedName("Img")
            private String img;
            @SerializedName("Url")
            private String url;
            @SerializedName("ClickName")
            private String clickName;
            @SerializedName("IsButton")
            private boolean button;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getImg() {
                return img;
            }

            public String getUrl() {
                return url;
            }

            public String getClickName() {
                return clickName;
            }

            public boolean isButton() {
                return button;
            }
        }
    }
}
