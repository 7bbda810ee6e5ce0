/*
 * Holds a live-series list response: the same code, message, extra text and total envelope with
 * Data as a list of DataBean rows. Each row holds a series summary and a list of TeacherListBean
 * entries with an id, name and picture. Every method reads or writes one field with no logic.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class SpecialLiveListGsonBean {

    private String Code;
    private String Ext;
    private String Message;
    /**
     * Total stands apart from Data; nothing makes it equal to Data.size().
     */
    private int Total;
    private List<DataBean> Data;

    public String getCode() {
        return Code;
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

    public List<DataBean> getData() {
        return Data;
    }

    public void setCode(String Code) {
        this.Code = Code;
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

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String Date;
        private int Enrollment;
        private String Id;
        /**
         * LiveId is an int while Id is a String, so the two identifiers use different types and
         * nothing here links them.
         */
        private int LiveId;
        /**
         * Unlike LiveBean.getLiveState in the detail bean, getLiveState here returns the field
         * directly, so it gives null when unset.
         */
        private String LiveState;
        private String LiveStateTip;
        private String Pic;
        private String Title;
        private List<TeacherListBean> TeacherList;

        public String getDate() {
            return Date;
        }

        public int getEnrollment() {
            return Enrollment;
        }

        public String getId() {
            return Id;
        }

        public int getLiveId() {
            return LiveId;
        }

        public String getLiveState() {
            return LiveState;
        }

        public String getLiveStateTip() {
            return LiveStateTip;
        }

        public String getPic() {
            return Pic;
        }

        /**
         * The accessors are named getTeacherListBean and setTeacherListBean while the field is
         * TeacherList, so code matching on field names and code matching on accessor names see
         * different property names.
         */
        public List<TeacherListBean> getTeacherListBean() {
            return TeacherList;
        }

        public String getTitle() {
            return Title;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public void setEnrollment(int Enrollment) {
            this.Enrollment = Enrollment;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setLiveId(int LiveId) {
            this.LiveId = LiveId;
        }

        public void setLiveState(String LiveState) {
            this.LiveState = LiveState;
        }

        public void setLiveStateTip(String LiveStateTip) {
            this.LiveStateTip = LiveStateTip;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }

        public void setTeacherListBean(List<TeacherListBean> TeacherList) {
            this.TeacherList = TeacherList;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        /**
         * One teacher entry; Id is an int, so an absent id reads as 0.
         */
        public static class TeacherListBean {

            private int Id;
            private String Name;
            private String Pic;

            public int getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }

            public String getPic() {
                return Pic;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setPic(String Pic) {
                this.Pic = Pic;
            }
        }
    }
}
