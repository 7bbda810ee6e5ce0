/*
 * Holds the VIP-status reply that Gson parses. It has an envelope of Code, Data, Ext, Message and
 * Total, and Data carries one membership record with a nested list of question types. Gson fills
 * the private fields by reflection from the JSON keys given in @SerializedName, so the setters
 * play no part in parsing. Any key missing from the reply leaves its field null, 0 or false.
 * Callers read the envelope first and then getData(), which is null when the reply has no Data
 * object.
 */
package com.belraren.bean.tikubean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 用户当前VIP状态 bean类
 */

public class VIPStateGson {
    /**
     * Code : OK
     * Ext :
     * Message : OK
     * Total : 0
     */

    @SerializedName("Code")
    private String code;
    /**
     * The membership record. It stays null when the key is absent or JSON null, so check the
     * result of getData() before reading its fields.
     */
    @SerializedName("Data")
    private DataBean data;
    @SerializedName("Ext")
    private String ext;
    @SerializedName("Message")
    private String message;
    /**
     * Total is an int, so a missing key reads as 0, not null.
     */
    @SerializedName("Total")
    private int total;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getExt() {
        return ext;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One membership record. CreateTime, EndTime and StarTime are kept as the text the server sent
     * and are never parsed here, so comparing or formatting them is left to callers.
     */
    public static class DataBean {
        /**
         * Content :
         * CreateTime : 2021-10-22 17:34:10
         * EndTime : 2021-12-17 00:00:00
         * IsVip : true
         * Money : 5.2
         * StarTime : 2021-12-14 00:00:00
         * V_Id : 3118
         * questionTypes : [{"Img":"1","Name":"国考行测"}]
         */

        @SerializedName("CreateTime")
        private String createTime;
        @SerializedName("EndTime")
        private String endTime;
        /**
         * A boolean, so a reply that omits IsVip reads the same as one that says false.
         */
        @SerializedName("IsVip")
        private boolean isVip;
        /**
         * Money is a double, held in binary floating point, so format it before showing it as an
         * amount.
         */
        @SerializedName("Money")
        private double money;
        @SerializedName("StarTime")
        private String starTime;
        /**
         * Uid has its own key, but a reply without it leaves this field null.
         */
        @SerializedName("Uid")
        private String uid;
        @SerializedName("V_Id")
        private int v_Id;
        private String Content;
        /**
         * Also unannotated, so it reads the key "questionTypes". It is null, not an empty list,
         * when that key is missing.
         */
        private List<QuestionTypesBean> questionTypes;

        public String getContent() {
            return Content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEndTime() {
            return endTime;
        }

        /**
         * Named isIsVip after the field isVip. It returns false both for a non-member and for a
         * reply that left out IsVip.
         */
        public boolean isIsVip() {
            return isVip;
        }

        public double getMoney() {
            return money;
        }

        public String getStarTime() {
            return starTime;
        }

        public String getUid() {
            return uid;
        }

        /**
         * Returns 0 when V_Id was absent, the same value as a real id of zero.
         */
        public int getV_Id() {
            return v_Id;
        }

        public List<QuestionTypesBean> getQuestionTypes() {
            return questionTypes;
        }

        public void setContent(String content) {
            Content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setIsVip(boolean isVip) {
            this.isVip = isVip;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public void setStarTime(String starTime) {
            this.starTime = starTime;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setV_Id(int v_Id) {
            this.v_Id = v_Id;
        }

        public void setQuestionTypes(List<QuestionTypesBean> questionTypes) {
            this.questionTypes = questionTypes;
        }

        /**
         * One question-type entry. Img is declared as text, so a value that looks numeric stays a
         * string.
         */
        public static class QuestionTypesBean {
            /**
             * Img : 1
             * Name : 国考行测
             */

            @SerializedName("Img")
            private String img;
            @SerializedName("Name")
            private String name;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
