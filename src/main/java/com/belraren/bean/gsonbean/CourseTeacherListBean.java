/*
 * Models a teacher-list response: an envelope with Code, Ext, Message and Total around a List of
 * DataBean entries, each holding a name, a picture, a numeric Id and an AppletConfigBean share
 * configuration. Every method reads or writes one field and no value is derived or checked.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class CourseTeacherListBean {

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

        private AppletConfigBean ShareConfig;
        private String Name;
        private String Pic;
        /**
         * Id is an int here, unlike the String Ids in the course beans, so it reads 0 when unset
         * and cannot be null.
         */
        private int Id;

        public AppletConfigBean getShareConfig() {
            return ShareConfig;
        }

        public void setShareConfig(AppletConfigBean ShareConfig) {
            this.ShareConfig = ShareConfig;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getPic() {
            return Pic;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }
    }
}
