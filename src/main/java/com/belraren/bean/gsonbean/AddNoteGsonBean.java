/*
 * Mirrors the reply to adding a note, with Data parsed as one PointsNoteGsonBean.DataBean, reusing
 * that nested type rather than declaring its own, so any change to that type changes what this
 * reply reads. The remaining keys are the shared Code, Ext, Message and Total.
 */
package com.belraren.bean.gsonbean;

public class AddNoteGsonBean {

    private String Code;
    private PointsNoteGsonBean.DataBean Data;
    private String Ext;
    private String Message;
    private int Total;

    public String getCode() {
        return Code;
    }

    public PointsNoteGsonBean.DataBean getData() {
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

    public void setData(PointsNoteGsonBean.DataBean Data) {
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
}
