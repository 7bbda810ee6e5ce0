/*
 * Holds one JSON response for Gson: the same Code, Ext, Message and Total envelope, with Data read
 * as an array of DataBean objects. Each DataBean carries a paperTypes array of PaperTypesBean
 * entries. Gson fills the fields by reflection, matching each one to its @SerializedName key or,
 * where there is none, to the field name itself, so the setters play no part in parsing. A missing
 * key leaves lists and strings null and numbers at 0, so walking from Data to paperTypes needs a
 * null check at each level.
 */
package com.belraren.bean.tikubean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecialTrainingDetailGson {

    @SerializedName("Code")
    private String code;
    /**
     * Data is declared as a list, so the JSON Data value must be an array. An object there makes
     * Gson throw JsonSyntaxException.
     */
    @SerializedName("Data")
    private List<DataBean> data;
    @SerializedName("Ext")
    private String ext;
    @SerializedName("Message")
    private String message;
    /**
     * Total is read as sent. Nothing here ties it to data.size(), so the two can differ.
     */
    @SerializedName("Total")
    private int total;

    public String getCode() {
        return code;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this response.
     */
    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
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
     * One element of Data. Key matching is case-sensitive, so the JSON must spell each Et_ key
     * exactly as annotated.
     */
    public static class DataBean {
        @SerializedName("Et_Complete")
        private String et_Complete;
        @SerializedName("Et_ID")
        private int et_ID;
        @SerializedName("Et_Level")
        private int et_Level;
        @SerializedName("Et_Name")
        private String et_Name;
        /**
         * Et_Price is a double, so a value such as 9.9 survives intact. The other numeric Et_
         * fields are ints, and a fractional JSON value in any of them makes parsing fail.
         */
        @SerializedName("Et_Price")
        private double et_Price;
        @SerializedName("Et_Px")
        private int et_Px;
        @SerializedName("Et_Share")
        private int et_Share;
        @SerializedName("Et_ValidityTime")
        private String et_ValidityTime;
        @SerializedName("Etp_ID")
        private int etp_ID;
        @SerializedName("ImgUrl")
        private String imgUrl;
        /**
         * IsVIP is an int, not a boolean, so the JSON must send a number (a quoted number also
         * parses). A true or false value here fails.
         */
        @SerializedName("IsVIP")
        private int isVIP;
        @SerializedName("M_ID")
        private int m_ID;
        /**
         * This field has no annotation, so it binds to the key paperTypes exactly as spelled,
         * lowercase at the start unlike its sibling keys.
         */
        private List<PaperTypesBean> paperTypes;

        public String getEt_Complete() {
            return et_Complete;
        }

        public int getEt_ID() {
            return et_ID;
        }

        public int getEt_Level() {
            return et_Level;
        }

        public String getEt_Name() {
            return et_Name;
        }

        public double getEt_Price() {
            return et_Price;
        }

        public int getEt_Px() {
            return et_Px;
        }

        public int getEt_Share() {
            return et_Share;
        }

        public String getEt_ValidityTime() {
            return et_ValidityTime;
        }

        public int getEtp_ID() {
            return etp_ID;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getIsVIP() {
            return isVIP;
        }

        public int getM_ID() {
            return m_ID;
        }

        public List<PaperTypesBean> getPaperTypes() {
            return paperTypes;
        }

        public void setEt_Complete(String et_Complete) {
            this.et_Complete = et_Complete;
        }

        public void setEt_ID(int et_ID) {
            this.et_ID = et_ID;
        }

        public void setEt_Level(int et_Level) {
            this.et_Level = et_Level;
        }

        public void setEt_Name(String et_Name) {
            this.et_Name = et_Name;
        }

        public void setEt_Price(double et_Price) {
            this.et_Price = et_Price;
        }

        public void setEt_Px(int et_Px) {
            this.et_Px = et_Px;
        }

        public void setEt_Share(int et_Share) {
            this.et_Share = et_Share;
        }

        public void setEt_ValidityTime(String et_ValidityTime) {
            this.et_ValidityTime = et_ValidityTime;
        }

        public void setEtp_ID(int etp_ID) {
            this.etp_ID = etp_ID;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIsVIP(int isVIP) {
            this.isVIP = isVIP;
        }

        public void setM_ID(int m_ID) {
            this.m_ID = m_ID;
        }

        public void setPaperTypes(List<PaperTypesBean> paperTypes) {
            this.paperTypes = paperTypes;
        }

        /**
         * Entry of paperTypes. It repeats the Et_ keys of DataBean and adds Count and IsUserVIP.
         */
        public static class PaperTypesBean {
            /**
             * Count is capitalised and has no annotation, so it binds to the key Count. A missing
             * key reads as 0.
             */
            private int Count;
            @SerializedName("Et_Complete")
            private String et_Complete;
            @SerializedName("Et_ID")
            private int et_ID;
            @SerializedName("Et_Level")
            private int et_Level;
            @SerializedName("Et_Name")
            private String et_Name;
            @SerializedName("Et_Price")
            private double et_Price;
            @SerializedName("Et_Px")
            private int et_Px;
            @SerializedName("Et_Share")
            private int et_Share;
            @SerializedName("Et_ValidityTime")
            private String et_ValidityTime;
            @SerializedName("Etp_ID")
            private int etp_ID;
            @SerializedName("ImgUrl")
            private String imgUrl;
            @SerializedName("IsVIP")
            private int isVIP;
            @SerializedName("M_ID")
            private int m_ID;
            /**
             * Boolean bound to the key IsUserVIP, while IsVIP beside it is an int, so the two
             * fields need different JSON value types.
             */
            private boolean IsUserVIP;

            public int getCount() {
                return Count;
            }

            public String getEt_Complete() {
                return et_Complete;
            }

            public int getEt_ID() {
                return et_ID;
            }

            public int getEt_Level() {
                return et_Level;
            }

            public String getEt_Name() {
                return et_Name;
            }

            public double getEt_Price() {
                return et_Price;
            }

            public int getEt_Px() {
                return et_Px;
            }

            public int getEt_Share() {
                return et_Share;
            }

            public String getEt_ValidityTime() {
                return et_ValidityTime;
            }

            public int getEtp_ID() {
                return etp_ID;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getIsVIP() {
                return isVIP;
            }

            public int getM_ID() {
                return m_ID;
            }

            /**
             * The bean accessors are isUserVIP and setUserVIP, so the property name seen through
             * them differs from the JSON key IsUserVIP.
             */
            public boolean isUserVIP() {
                return IsUserVIP;
            }

            public void setCount(int count) {
                Count = count;
            }

            public void setEt_Complete(String et_Complete) {
                this.et_Complete = et_Complete;
            }

            public void setEt_ID(int et_ID) {
                this.et_ID = et_ID;
            }

            public void setEt_Level(int et_Level) {
                this.et_Level = et_Level;
            }

            public void setEt_Name(String et_Name) {
                this.et_Name = et_Name;
            }

            public void setEt_Price(double et_Price) {
                this.et_Price = et_Price;
            }

            public void setEt_Px(int et_Px) {
                this.et_Px = et_Px;
            }

            public void setEt_Share(int et_Share) {
                this.et_Share = et_Share;
            }

            public void setEt_ValidityTime(String et_ValidityTime) {
                this.et_ValidityTime = et_ValidityTime;
            }

            public void setEtp_ID(int etp_ID) {
                this.etp_ID = etp_ID;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setIsVIP(int isVIP) {
                this.isVIP = isVIP;
            }

            public void setM_ID(int m_ID) {
                this.m_ID = m_ID;
            }

            public void setUserVIP(boolean userVIP) {
                IsUserVIP = userVIP;
            }
        }
    }
}
