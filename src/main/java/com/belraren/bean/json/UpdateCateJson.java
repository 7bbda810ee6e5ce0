/*
 * Pairs a Category string with an int TypeId that reads as 0 until set; the setters assign without
 * this since the parameter case differs.
 */
package com.belraren.bean.json;

// 更新用户分类接口
public class UpdateCateJson {
    private String Category;
    private int TypeId;

    public String getCategory() {
        return Category;
    }

    public int getTypeId() {
        return TypeId;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public void setTypeId(int typeId) {
        TypeId = typeId;
    }
}
