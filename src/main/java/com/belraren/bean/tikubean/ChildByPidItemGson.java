/*
 * Gson envelope with Code, Message, Ext and Total alongside a Data list whose elements reuse the
 * TwoType class nested in ChildTypesGson.OneType. Each field is tied to its capitalized key by
 * @SerializedName, so the Java names can change without affecting parsing.
 */
package com.belraren.bean.tikubean;

import com.belraren.bean.gsonbean.ChildTypesGson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChildByPidItemGson {
    @SerializedName("Code")
    private String code;
    @SerializedName("Data")
    private List<ChildTypesGson.OneType.TwoType> data;
    @SerializedName("Ext")
    private String ext;
    @SerializedName("Message")
    private String message;
    /**
     * Total is a primitive int, so input without that key leaves it at 0.
     */
    @SerializedName("Total")
    private int total;

    public String getCode() {
        return code;
    }

    public List<ChildTypesGson.OneType.TwoType> getData() {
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

    public void setData(List<ChildTypesGson.OneType.TwoType> data) {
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
