/*
 * Holds a status envelope (Code, Message, Total, Ext) whose Data is a list of NoteBean objects
 * from the epub bean package. Each list element is parsed by NoteBean's own mapping. Data stays
 * null when the key is absent, and the getter returns the same list reference.
 */
package com.belraren.bean.gsonbean;

import com.belraren.bean.epub.NoteBean;

import java.util.List;

public class EBookMarkGsonBean {

    private String Code;
    private String Message;
    private int Total;
    private String Ext;
    private List<NoteBean> Data;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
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

    public String getExt() {
        return Ext;
    }

    public void setExt(String Ext) {
        this.Ext = Ext;
    }

    public List<NoteBean> getData() {
        return Data;
    }

    public void setData(List<NoteBean> Data) {
        this.Data = Data;
    }
}
