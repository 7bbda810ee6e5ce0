/*
 * Maps a response envelope through @SerializedName onto lowercase fields, with its Data list
 * holding elements of the nested RecommendProductBean type declared in LiveDetailGsonBean. Because
 * that element type is shared, any change to its fields alters what this list can hold as well.
 */
package com.belraren.bean.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecommendProductGson {

    @SerializedName("Code")
    private String code;
    @SerializedName("Data")
    private List<LiveDetailGsonBean.DataBean.RecommendProductBean> data;
    @SerializedName("Ext")
    private String ext;
    @SerializedName("Message")
    private String message;
    /**
     * total is a primitive int, so it reads 0 when the Total key is absent.
     */
    @SerializedName("Total")
    private int total;

    public String getCode() {
        return code;
    }

    public List<LiveDetailGsonBean.DataBean.RecommendProductBean> getData() {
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

    public void setData(List<LiveDetailGsonBean.DataBean.RecommendProductBean> data) {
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
