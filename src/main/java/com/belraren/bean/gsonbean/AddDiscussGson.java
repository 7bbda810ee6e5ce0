/*
 * Mirrors the reply to posting a discussion, where Data is a single DiscussListGsonBean.DataDTO,
 * the same type AnserCardGsonBean.DataBean keeps in its Discuss list, so a new post can be added
 * there without conversion. The other keys are the shared Code, Ext, Message and Total.
 */
package com.belraren.bean.gsonbean;

public class AddDiscussGson {

    private String Code;
    private DiscussListGsonBean.DataDTO Data;
    private String Ext;
    private String Message;
    private int Total;

    public String getCode() {
        return Code;
    }

    public DiscussListGsonBean.DataDTO getData() {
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

    public void setData(DiscussListGsonBean.DataDTO Data) {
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
