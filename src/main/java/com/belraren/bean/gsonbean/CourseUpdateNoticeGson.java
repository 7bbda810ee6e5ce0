/*
 * Models a course-update notice response: an envelope with Code, Ext, Message and Total around a
 * List of DataBean notices. Each notice carries content, a String Data value, a boxed Long Id, a
 * name, a Wid, a lowercase type string, an int CourseType and a keyword list. getContent and
 * getName prefix an empty string, so they never return null; every other method reads or writes
 * one field.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class CourseUpdateNoticeGson {

    private String Code;
    private String Ext;
    private String Message;
    private int Total;
    private List<DataBean> Data;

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

        private String Content;
        /**
         * This String Data sits inside an entry of the outer Data list; the two share a name but
         * not a type.
         */
        private String Data;
        /**
         * Boxed Long, so it stays null until set, and a caller that unboxes a null getId() result
         * into a long gets a NullPointerException.
         */
        private Long Id;
        private String Name;
        private String Wid;
        /**
         * Lowercase type is a separate String from the int CourseType; nothing here keeps the two
         * in step.
         */
        private String type;
        private int CourseType;
        private List<String> Keyword;

        /**
         * Concatenating with "" turns a null Content into the text "null", so an unset notice
         * shows "null" rather than returning null.
         */
        public String getContent() {
            return ""+ Content;
        }

        public int getCourseType() {
            return CourseType;
        }

        public void setCourseType(int courseType) {
            CourseType = courseType;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getData() {
            return Data;
        }

        public void setData(String Data) {
            this.Data = Data;
        }

        public Long getId() {
            return Id;
        }

        public void setId(Long Id) {
            this.Id = Id;
        }

        /**
         * Same "" prefix as getContent: a null Name comes back as "null", while getWid and getType
         * can still return null.
         */
        public String getName() {
            return "" +Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getWid() {
            return Wid;
        }

        public void setWid(String Wid) {
            this.Wid = Wid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<String> getKeyword() {
            return Keyword;
        }

        public void setKeyword(List<String> keyword) {
            Keyword = keyword;
        }
    }
}
