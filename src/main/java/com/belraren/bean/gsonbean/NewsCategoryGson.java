/*
 * Decodes a two-level category tree from JSON. The envelope's Data array holds DataBean
 * categories, each with a list of SubCategoriesBean entries. Each of those carries news items
 * typed as NewsListGsonBean.DataBean, the same item shape as the flat news list response. Every
 * field is tied to its capitalized key by @SerializedName, and the Selected flags are plain
 * booleans that callers can change through the setters.
 */
package com.belraren.bean.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsCategoryGson {

    @SerializedName("Code")
    private String code;
    @SerializedName("Message")
    private String message;
    @SerializedName("Ext")
    private String ext;
    @SerializedName("Total")
    private int total;
    @SerializedName("Data")
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getExt() {
        return ext;
    }

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        @SerializedName("Id")
        private int id;
        @SerializedName("Name")
        private String name;
        /**
         * False when the key is absent. Nothing here keeps only one category selected, so several
         * may be true at once.
         */
        @SerializedName("Selected")
        private boolean selected;
        /**
         * Null when SubCategories is missing, so code walking the tree must check each level for
         * null.
         */
        @SerializedName("SubCategories")
        private List<SubCategoriesBean> subCategories;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public List<SubCategoriesBean> getSubCategories() {
            return subCategories;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setSubCategories(List<SubCategoriesBean> subCategories) {
            this.subCategories = subCategories;
        }

        public static class SubCategoriesBean {

            @SerializedName("Id")
            private int id;
            @SerializedName("Name")
            private String name;
            @SerializedName("Selected")
            private boolean selected;
            /**
             * The field name is capitalized, but the annotation alone sets the JSON key, so its
             * spelling here does not affect decoding. Items are the same type the news list uses,
             * including its Serializable support.
             */
            @SerializedName("News")
            private List<NewsListGsonBean.DataBean> News;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isSelected() {
                return selected;
            }

            public List<NewsListGsonBean.DataBean> getNews() {
                return News;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            /**
             * Assigns without this. because the parameter news differs in case from the field
             * News.
             */
            public void setNews(List<NewsListGsonBean.DataBean> news) {
                News = news;
            }
        }
    }
}
