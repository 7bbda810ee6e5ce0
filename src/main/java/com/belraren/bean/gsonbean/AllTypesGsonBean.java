/*
 * Mirrors a type-list reply whose Data is a list of ChildTypesGson.OneType. It implements
 * Serializable so a parsed result can go through Java serialization.
 */
package com.belraren.bean.gsonbean;

import java.io.Serializable;
import java.util.List;

public class AllTypesGsonBean implements Serializable {
    private String Code;
    private List<ChildTypesGson.OneType> Data;
    private String Message;
    private int Total;
    /**
     * Defaults to "0", so an object built through the no-argument constructor keeps "0" when the
     * reply has no Ext key.
     */
    private String Ext="0";

    public String getCode() {
        return Code;
    }
    public List<ChildTypesGson.OneType> getData() {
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
    public void setCode(String code) {
        Code = code;
    }
    public void setData(List<ChildTypesGson.OneType> data) {
        Data = data;
    }
    public void setExt(String ext) {
        Ext = ext;
    }
    public void setMessage(String message) {
        Message = message;
    }
    public void setTotal(int total) {
        Total = total;
    }
}
