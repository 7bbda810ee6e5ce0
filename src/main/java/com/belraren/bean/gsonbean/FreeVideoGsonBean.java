/*
 * Gson model of a reply whose Data is a list of short video entries (id, count, name, teacher and
 * picture). The fields are named with the exact upper-case JSON keys, so Gson's default naming
 * binds them without annotations. If Gson were configured with a different field naming policy,
 * these keys would stop matching.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class FreeVideoGsonBean {

    private String Code;
    private String Message;
    private String Ext;
    private int Total;
    /**
     * Expects a JSON array. A single object under "Data" makes Gson throw, and an absent key
     * leaves this null.
     */
    private List<DataBean> Data;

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

    public String getExt() {
        return Ext;
    }

    public void setExt(String Ext) {
        this.Ext = Ext;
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

    /**
     * One list entry. It carries the same keys as FreeVideoListBean.DataBean except for that
     * class's extra wid.
     */
    public static class DataBean {

        private String Id;
        /**
         * Stays 0 when "Num" is absent or null.
         */
        private int Num;
        private String Name;
        private String Teacher;
        private String Pic;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public int getNum() {
            return Num;
        }

        public void setNum(int Num) {
            this.Num = Num;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getTeacher() {
            return Teacher;
        }

        public void setTeacher(String Teacher) {
            this.Teacher = Teacher;
        }

        public String getPic() {
            return Pic;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }
    }
}
