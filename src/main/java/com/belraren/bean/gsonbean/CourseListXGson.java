/*
 * Models a grouped course-list response: an envelope with Code, Ext, Message and Total around a
 * List of DataBean groups. Each group carries a Title, Description, KeyWordDes and ModelName plus
 * a ProductList whose elements are CourseListGsonBean.DataBean, so grouped and flat course lists
 * share one item type and any change to that item class affects both.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class CourseListXGson {

    private String Code;
    private String Ext;
    private String Message;
    private int Total;
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public String getExt() {
        return Ext;
    }

    public String getMessage() {
        return Message;
    }

    public int getTotal() {
        return Total;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public void setExt(String Ext) {
        this.Ext = Ext;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    /**
     * One group of courses; it holds only texts and the product list, with no price or count of
     * its own.
     */
    public static class DataBean {

        private String Description;
        private String KeyWordDes;
        private String ModelName;
        private String Title;
        /**
         * Element type is taken from CourseListGsonBean, so items here have the same fields and
         * accessor behaviour as the flat list, including getModeName's "null" text for a null
         * name.
         */
        private List<CourseListGsonBean.DataBean> ProductList;

        public String getDescription() {
            return Description;
        }

        public String getKeyWordDes() {
            return KeyWordDes;
        }

        public String getModelName() {
            return ModelName;
        }

        public List<CourseListGsonBean.DataBean> getProductList() {
            return ProductList;
        }

        public String getTitle() {
            return Title;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setKeyWordDes(String KeyWordDes) {
            this.KeyWordDes = KeyWordDes;
        }

        public void setModelName(String ModelName) {
            this.ModelName = ModelName;
        }

        public void setProductList(List<CourseListGsonBean.DataBean> ProductList) {
            this.ProductList = ProductList;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }
}
