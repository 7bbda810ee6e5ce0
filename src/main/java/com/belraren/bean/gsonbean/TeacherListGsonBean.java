/*
 * Models a list response: a code, message, extra text and total envelope wrapping a list of
 * DataBean entries. Each entry has the same display, image and share fields as
 * TeacherDetailGson.DataDTO, but without products and with an extra index. Every accessor only
 * reads or replaces a field. Both levels implement Serializable, so a parsed list or a single
 * entry can go through Java object serialization, provided the list instance itself is
 * serializable.
 */
package com.belraren.bean.gsonbean;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, the JVM derives one from the fields. Changing the fields
 * therefore stops objects serialized earlier from reading back.
 */
public class TeacherListGsonBean  implements Serializable {
    private String Code;
    /**
     * Null when absent. Nothing here ties Total to the size of this list, because each value is
     * set on its own.
     */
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

    /**
     * Entries define no equals or hashCode, so two entries with the same Id are still distinct in
     * sets and maps and compare by identity.
     */
    public static class DataBean implements Serializable{

        private int Audition;
        private int Id;
        private String BigPic;
        private String Designation;
        private String Info;
        private String Name;
        private String Pic;
        private String Portrait;
        private String Tag;
        private String Main;
        private String Status;
        /**
         * Link and the share fields are stored exactly as given, with no default filled in, so
         * each is null when not supplied.
         */
        private String Link;
        private String ShareTitle;
        private String ShareDescription;
        private String ShareThumbnail;
        /**
         * The only lower-case field in this class, so any name-matching mapping reads and writes
         * it under a key spelled differently from the capitalised ones. Apart from its setter,
         * nothing here assigns it.
         */
        private int index;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getShareTitle() {
            return ShareTitle;
        }

        public void setShareTitle(String shareTitle) {
            ShareTitle = shareTitle;
        }

        public String getShareDescription() {
            return ShareDescription;
        }

        public void setShareDescription(String shareDescription) {
            ShareDescription = shareDescription;
        }

        public String getShareThumbnail() {
            return ShareThumbnail;
        }

        public void setShareThumbnail(String shareThumbnail) {
            ShareThumbnail = shareThumbnail;
        }

        public String getLink() {
            return Link;
        }

        public void setLink(String link) {
            Link = link;
        }




        public String getMain() {
            return Main;
        }

        public void setMain(String main) {
            Main = main;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public int getAudition() {
            return Audition;
        }

        public String getBigPic() {
            return BigPic;
        }

        public String getDesignation() {
            return Designation;
        }

        public int getId() {
            return Id;
        }

        public String getInfo() {
            return Info;
        }

        public String getName() {
            return Name;
        }

        public String getPic() {
            return Pic;
        }

        public String getPortrait() {
            return Portrait;
        }

        public String getTag() {
            return Tag;
        }

        public void setAudition(int Audition) {
            this.Audition = Audition;
        }

        public void setBigPic(String BigPic) {
            this.BigPic = BigPic;
        }

        public void setDesignation(String Designation) {
            this.Designation = Designation;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setInfo(String Info) {
            this.Info = Info;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }

        public void setPortrait(String Portrait) {
            this.Portrait = Portrait;
        }

        public void setTag(String Tag) {
            this.Tag = Tag;
        }
    }
}
