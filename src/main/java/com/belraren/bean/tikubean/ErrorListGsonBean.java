/*
 * Envelope of Code, Message, Ext and Total with a Data list of DataBean rows, each holding an int
 * Id, an int Number and a title string.
 */
package com.belraren.bean.tikubean;

import java.util.List;

public class ErrorListGsonBean {

    private String Code;
    private List<DataBean> Data;
    private String Ext;
    private String Message;
    private int Total;

    public String getCode() {
        return Code;
    }

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> Data) {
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

    public static class DataBean {
        private int Id;
        private int Number;
        /**
         * Its accessors are named getTitle and setTitle, so code uses Title while any mapping that
         * reads fields by name matches the key TestTitle.
         */
        private String TestTitle;

        public int getId() {
            return Id;
        }

        public int getNumber() {
            return Number;
        }

        public String getTitle() {
            return TestTitle;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setNumber(int Number) {
            this.Number = Number;
        }

        public void setTitle(String Title) {
            this.TestTitle = Title;
        }
    }
}
