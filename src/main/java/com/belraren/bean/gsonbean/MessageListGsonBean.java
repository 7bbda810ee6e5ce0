/*
 * Carries Code, Message, Total and a list of message entries, each with a date, sender, title,
 * read flag and an extra Ext string. Each entry also holds an Android SpannableStringBuilder that
 * stands apart from the other fields and is only set and read through its own accessors.
 */
package com.belraren.bean.gsonbean;

import android.text.SpannableStringBuilder;

import java.util.List;

public class MessageListGsonBean {

    private String Code;
    private String Message;
    private int Total;
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public int getTotal() {
        return Total;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String Date;
        private String Ext;
        private int Id;
        /**
         * Read is a primitive boolean, so an entry never filled reads as unread (false).
         */
        private boolean Read;
        private String SendUser;
        private String Title;
        /**
         * The builder is a mutable object kept by reference, so later edits to the same builder
         * change what getSpan returns. It stays null until setSpan is called.
         */
        private SpannableStringBuilder span;
        public SpannableStringBuilder getSpan() {
            return span;
        }

        public void setSpan(SpannableStringBuilder span) {
            this.span = span;
        }

        public String getDate() {
            return Date;
        }

        public String getExt() {
            return Ext;
        }

        public int getId() {
            return Id;
        }

        public boolean isRead() {
            return Read;
        }

        public String getSendUser() {
            return SendUser;
        }

        public String getTitle() {
            return Title;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public void setExt(String Ext) {
            this.Ext = Ext;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setRead(boolean Read) {
            this.Read = Read;
        }

        public void setSendUser(String SendUser) {
            this.SendUser = SendUser;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }
}
