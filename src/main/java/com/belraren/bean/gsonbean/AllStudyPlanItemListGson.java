/*
 * Mirrors a reply whose Data list holds StudyAllPlanGson.DataBean.StudyPlanBean items, reusing the
 * plan type nested inside another reply rather than declaring its own. @SerializedName binds the
 * lowercase fields to the capitalized keys. Because the item shape is shared, changing
 * StudyPlanBean changes what this reply can hold.
 */
package com.belraren.bean.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllStudyPlanItemListGson {

    @SerializedName("Code")
    private String code;
    @SerializedName("Ext")
    private String ext;
    @SerializedName("Message")
    private String message;
    @SerializedName("Total")
    private int total;
    @SerializedName("Data")
    private List<StudyAllPlanGson.DataBean.StudyPlanBean> data;

    public String getCode() {
        return code;
    }

    public List<StudyAllPlanGson.DataBean.StudyPlanBean> getData() {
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

    public void setData(List<StudyAllPlanGson.DataBean.StudyPlanBean> data) {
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
}
