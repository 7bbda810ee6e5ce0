package com.belraren.bean.gsonbean;

import com.google.gson.annotations.SerializedName;

public class CourseCouponGson {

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

        @SerializedName("Id")
        private int id;
        @SerializedName("Amount")
        private int amount;
        @SerializedName("Stock")
        private String stock;
        @SerializedName("Date")
        private String date;
        @SerializedName("Progress")
        private int progress;
        /**
         * 0 not received yet, 1 received.
         */
        @SerializedName("Sate")
        private int sate;
        @SerializedName("Receive")
        private ReceiveDTO receive;

        public int getId() {
            return id;
        }

        public int getAmount() {
            return amount;
        }

        public String getStock() {
            return stock;
        }

        public String getDate() {
            return date;
        }

        public int getProgress() {
            return progress;
        }

        public int getSate() {
            return sate;
        }

        public void setSate(int sate) {
            this.sate = sate;
        }

        public ReceiveDTO getReceive() {
            return receive;
        }

        public static class ReceiveDTO {

            @SerializedName("Id")
            private String id;
            @SerializedName("Path")
            private String path;
            @SerializedName("Avatar")
            private String avatar;

            public String getId() {
                return id;
            }

            public String getPath() {
                return path;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
