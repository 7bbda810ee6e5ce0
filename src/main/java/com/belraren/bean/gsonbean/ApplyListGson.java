/*
 * Holds a parsed response whose Data is a list of ShortVDiscussListGson.DataBean.ApplysBean, so it
 * reuses that nested type rather than declaring its own. Code, Message, Ext and Total sit beside
 * the list.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class ApplyListGson {

    private String Code;
    private int Total;
    private String Message;
    private String Ext;
    /**
     * Null when unset. Total is a separate int and is not derived from the list size.
     */
    private List<ShortVDiscussListGson.DataBean.ApplysBean> Data;

    public String getCode() {
        return Code;
    }

    public int getTotal() {
        return Total;
    }

    public List<ShortVDiscussListGson.DataBean.ApplysBean> getData() {
        return Data;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setData(List<ShortVDiscussListGson.DataBean.ApplysBean> Data) {
        this.Data = Data;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getExt() {
        return Ext;
    }

    public void setExt(String ext) {
        Ext = ext;
    }
}
