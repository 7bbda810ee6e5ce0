/*
 * Holds a submit response with Code, Message, Total and a Data object typed as
 * ReplyGsonBean.DataBean, and implements Serializable so it can be written with Java object
 * streams.
 */
package com.belraren.bean.gsonbean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and changing the
 * fields makes older serialized copies unreadable. A non-null Data must itself be serializable, or
 * writing throws NotSerializableException.
 */
public class SubmitDiscussGsonBean implements Serializable {

    private String Code;
    private ReplyGsonBean.DataBean Data;
    private String Message;
    private int Total;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public ReplyGsonBean.DataBean getData() {
        return Data;
    }

    public void setData(ReplyGsonBean.DataBean Data) {
        this.Data = Data;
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

}
