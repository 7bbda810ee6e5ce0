/*
 * Gson model of a reply whose Data is a list of video entries, each holding the same five fields
 * as FreeVideoGsonBean plus a wid. Fields take their JSON keys from their own names, so the
 * capitalised names must match the reply exactly.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class FreeVideoListBean {

    private String Code;
    private String Message;
    private String Ext;
    private int Total;
    /**
     * An absent "Data" leaves this null rather than an empty list, so loops over getData() need a
     * null check.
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

    public static class DataBean {

        private String Id;
        private int Num;
        private String Name;
        private String Teacher;
        private String Pic;
        /**
         * The only lower-case field in the entry, so it binds to the key "wid" and not to "Wid".
         */
        private String wid;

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

        public String getWid() {
            return wid;
        }

        public void setWid(String wid) {
            this.wid = wid;
        }
    }
}
