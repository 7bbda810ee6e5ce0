/*
 * Gson model with an envelope of Code, Message, Ext and Total and a Data list of DataBean rows.
 * Each row has a name, a logo URL, a class count, a pass average kept as a String, a list of
 * labels, and two ints, type and typeId. Four public static ints hold the values 1 to 4 under the
 * names type_course, type_book, type_smallpaper and type_specialtest.
 */
package com.belraren.bean.tikubean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseNewGson {
    /**
     * These four are static, so they belong to the class rather than to each parsed object, and
     * Gson skips static fields by default; they are not final, so any code can reassign them.
     */
    public static int type_course = 1;
    public static int type_book = 2;
    public static int type_smallpaper = 3;
    public static int type_specialtest = 4;

    @SerializedName("Code")
    private String code;
    @SerializedName("Data")
    private List<DataBean> data;
    @SerializedName("Ext")
    private String ext;
    @SerializedName("Message")
    private String message;
    @SerializedName("Total")
    private int total;

    public String getCode() {
        return code;
    }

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

    public static class DataBean {
        @SerializedName("ClassSum")
        private int classSum;
        @SerializedName("G_Id")
        private String g_Id;
        private List<String> labals;
        @SerializedName("LogoUrl")
        private String logoUrl;
        @SerializedName("Name")
        private String name;
        /**
         * PassAvg arrives as a String rather than a number, so any arithmetic needs the caller to
         * parse it first.
         */
        @SerializedName("PassAvg")
        private String passAvg;
        @SerializedName("Type")
        private int type;
        @SerializedName("TypeId")
        private int typeId;

        public int getClassSum() {
            return classSum;
        }

        public String getG_Id() {
            return g_Id;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getName() {
            return name;
        }

        public String getPassAvg() {
            return passAvg;
        }

        public int getType() {
            return type;
        }

        public int getTypeId() {
            return typeId;
        }

        public List<String> getLabals() {
            return labals;
        }

        public void setClassSum(int classSum) {
            this.classSum = classSum;
        }

        public void setG_Id(String g_Id) {
            this.g_Id = g_Id;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPassAvg(String passAvg) {
            this.passAvg = passAvg;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public void setLabals(List<String> labals) {
            this.labals = labals;
        }
    }
}
