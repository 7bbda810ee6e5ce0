/*
 * Decodes a JSON response whose Data is an array of numbers, each read into an Integer, alongside
 * the Code, Message, Ext and Total envelope. The keys are set by @SerializedName, and the
 * accessors pass values through unchanged.
 */
package com.belraren.bean.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoteQidGson {

    @SerializedName("Code")
    private String code;
    @SerializedName("Message")
    private String message;
    @SerializedName("Ext")
    private String ext;
    @SerializedName("Total")
    private int total;
    /**
     * Elements are boxed Integer values, so a JSON null entry becomes a null element, and unboxing
     * it throws NullPointerException.
     */
    @SerializedName("Data")
    private List<Integer> data;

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

    public List<Integer> getData() {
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

    public void setData(List<Integer> data) {
        this.data = data;
    }
}
