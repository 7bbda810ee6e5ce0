/*
 * Holds a JSON result in the same Code, Ext, Message and Total envelope as the other beans here,
 * but parses Data into MyCourseGsonBean.DataBean, so that class decides the shape of Data. With no
 * @SerializedName, the capitalized field names are the JSON keys, and Data stays null when its key
 * is absent.
 */
package com.belraren.bean.gsonbean;

public class LastStudyGson {

    private String Code;
    private MyCourseGsonBean.DataBean Data;
    private String Ext;
    private String Message;
    private int Total;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public MyCourseGsonBean.DataBean getData() {
        return Data;
    }

    public void setData(MyCourseGsonBean.DataBean data) {
        Data = data;
    }

    public String getExt() {
        return Ext;
    }

    public void setExt(String ext) {
        Ext = ext;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

}
