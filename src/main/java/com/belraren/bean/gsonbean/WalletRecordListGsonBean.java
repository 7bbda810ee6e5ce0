/*
 * Models a response carrying a list of wallet records, each with a creation date, a reflect date,
 * a money amount, a note and a status, all kept as text. No field is annotated, so every JSON key
 * must equal its capitalised field name exactly, such as "CreatDate" as spelled.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class WalletRecordListGsonBean {

    private String Code;
    private String Ext;
    private String Message;
    private int Total;
    /**
     * A response without "Data" leaves this list null, so callers must check for null before
     * iterating.
     */
    private List<DataBean> Data;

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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String CreatDate;
        /**
         * Money is a String, so any arithmetic on it needs a parse by the caller. Gson stores a
         * JSON number sent here as its text, so 12.5 becomes "12.5".
         */
        private String Money;
        private String Note;
        private String ReflectDate;
        private String Status;

        public String getCreatDate() {
            return CreatDate;
        }

        public void setCreatDate(String CreatDate) {
            this.CreatDate = CreatDate;
        }

        public String getMoney() {
            return Money;
        }

        public void setMoney(String Money) {
            this.Money = Money;
        }

        public String getNote() {
            return Note;
        }

        public void setNote(String Note) {
            this.Note = Note;
        }

        public String getReflectDate() {
            return ReflectDate;
        }

        public void setReflectDate(String ReflectDate) {
            this.ReflectDate = ReflectDate;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }
    }
}
