/*
 * Gson model of a chat history reply. Its envelope matches the other models, and its Data list
 * reuses the element type nested in SendMsgGsonBean. Any change to that nested class therefore
 * also changes how every history entry is parsed.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class HistoryChatGson {

    private String Code;
    private String Ext;
    private String Message;
    private int Total;
    /**
     * Each array element is parsed as a SendMsgGsonBean.DataBean. An absent "Data" leaves this
     * null, and an empty array gives an empty list.
     */
    private List<SendMsgGsonBean.DataBean> Data;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getExt() {
        return Ext;
    }

    public void setExt(String Ext) {
        this.Ext = Ext;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public List<SendMsgGsonBean.DataBean> getData() {
        return Data;
    }

    public void setData(List<SendMsgGsonBean.DataBean> Data) {
        this.Data = Data;
    }

}
