/*
 * Maps a response whose Data is a single int, with @SerializedName tying each capitalised JSON key
 * to a lower-case field.
 */
package com.belraren.bean.gsonbean;

import com.google.gson.annotations.SerializedName;

public class SumPointGson {

    @SerializedName("Code")
    private String code;
    /**
     * When Data is absent or null, the int stays 0.
     */
    @SerializedName("Data")
    private int data;
    /**
     * Declared Object, so Gson accepts whatever shape arrives here: a map for an object, a list
     * for an array, or a Double for a number.
     */
    @SerializedName("Ext")
    private Object ext;
    @SerializedName("Message")
    private String message;
    @SerializedName("Total")
    private int total;

    public String getCode() {
        return code;
    }

    public int getData() {
        return data;
    }

    public Object getExt() {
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

    public void setData(int data) {
        this.data = data;
    }

    public void setExt(Object ext) {
        this.ext = ext;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
