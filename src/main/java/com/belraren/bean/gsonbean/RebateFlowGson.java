/*
 * Maps a response with a Code, a Total and a Data list of entries holding Content and Title
 * strings, each bound to its capitalized JSON key through @SerializedName. Ext and Message are
 * declared as Object, so their runtime type follows whatever JSON value arrived.
 */
package com.belraren.bean.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RebateFlowGson {

    @SerializedName("Code")
    private String code;
    @SerializedName("Data")
    private List<DataDTO> data;
    /**
     * Gson fills an Object field with a String for a JSON string, a Double for a number, a list
     * for an array and a map for an object, so check the type before casting.
     */
    @SerializedName("Ext")
    private Object ext;
    @SerializedName("Message")
    private Object message;
    @SerializedName("Total")
    private int total;

    public String getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public Object getExt() {
        return ext;
    }

    public Object getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setExt(Object ext) {
        this.ext = ext;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class DataDTO {

        @SerializedName("Content")
        private String content;
        @SerializedName("Title")
        private String title;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
