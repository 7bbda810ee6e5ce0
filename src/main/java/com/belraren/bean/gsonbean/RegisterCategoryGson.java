/*
 * Holds a response envelope whose Data is a list of category groups; each group has an integer
 * type, a name, a picture string and its own list of category entries reusing
 * CategoryGsonBean.DataBean. The result is a two-level tree: groups, then categories inside each
 * group. Capitalized field names mean a mapper binding by field name expects keys spelled the
 * same.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class RegisterCategoryGson {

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

    public static class DataBean {

        /**
         * CategoryType is a primitive int and reads 0 when never set.
         */
        private int CategoryType;
        private String CategoryTypeName;
        private String CategoryTypePic;
        /**
         * CategoryList elements share the CategoryGsonBean.DataBean type, so changes to that type
         * alter this list too; the list is null, not empty, when never set.
         */
        private List<CategoryGsonBean.DataBean> CategoryList;

        public List<CategoryGsonBean.DataBean> getCategoryList() {
            return CategoryList;
        }

        public int getCategoryType() {
            return CategoryType;
        }

        public String getCategoryTypeName() {
            return CategoryTypeName;
        }

        public String getCategoryTypePic() {
            return CategoryTypePic;
        }

        public void setCategoryList(List<CategoryGsonBean.DataBean> CategoryList) {
            this.CategoryList = CategoryList;
        }

        public void setCategoryType(int CategoryType) {
            this.CategoryType = CategoryType;
        }

        public void setCategoryTypeName(String CategoryTypeName) {
            this.CategoryTypeName = CategoryTypeName;
        }

        public void setCategoryTypePic(String CategoryTypePic) {
            this.CategoryTypePic = CategoryTypePic;
        }

    }
}
