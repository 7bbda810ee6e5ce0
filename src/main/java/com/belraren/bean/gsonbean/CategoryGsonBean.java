/*
 * Holds a parsed category list: Code, Message and Total around a List of DataBean entries, each
 * with two int identifiers and three strings. The accessors only copy values in and out, with no
 * checks.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class CategoryGsonBean {

    private String Code;
    private String Message;
    private int Total;
    /**
     * Data stays null when the key is absent, so iterating it without a null check fails on such a
     * response.
     */
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public int getTotal() {
        return Total;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public static class DataBean {

        /**
         * ExamId and Id are ints, so a missing key yields 0, which cannot be told apart from a
         * real 0.
         */
        private int ExamId;
        private int Id;
        private String Pic;
        private String Shorthand;
        private String Type;

        public int getExamId() {
            return ExamId;
        }

        public int getId() {
            return Id;
        }

        public String getPic() {
            return Pic;
        }

        public String getShorthand() {
            return Shorthand;
        }

        public String getType() {
            return Type;
        }

        public void setExamId(int ExamId) {
            this.ExamId = ExamId;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }

        public void setShorthand(String Shorthand) {
            this.Shorthand = Shorthand;
        }

        public void setType(String Type) {
            this.Type = Type;
        }
    }
}
