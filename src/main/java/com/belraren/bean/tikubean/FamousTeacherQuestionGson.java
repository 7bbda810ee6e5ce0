/*
 * Models a parsed response whose Data is a single object rather than an array. That object is a
 * DataBean with an id, an image URL, a name and a list of TypeListViewsBean entries. The outer
 * class and both nested classes implement Serializable, so the whole parsed tree can be written
 * through Java serialization; Gson builds the list as an ArrayList. No serialVersionUID is
 * declared, so the JVM derives one from each class's shape. Adding or renaming a field therefore
 * makes earlier serialized copies unreadable.
 */
package com.belraren.bean.tikubean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FamousTeacherQuestionGson implements Serializable {

    @SerializedName("Code")
    private String code;
    /**
     * Data holds one object here, so a response whose Data is a JSON array makes Gson throw
     * JsonSyntaxException instead of parsing.
     */
    @SerializedName("Data")
    private DataBean data;
    @SerializedName("Ext")
    private String ext;
    @SerializedName("Message")
    private String message;
    @SerializedName("Total")
    private int total;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getExt() {
        return ext;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public void setCode(String Code) {
        this.code = Code;
    }

    public void setData(DataBean Data) {
        this.data = Data;
    }

    public void setExt(String Ext) {
        this.ext = Ext;
    }

    public void setMessage(String Message) {
        this.message = Message;
    }

    public void setTotal(int Total) {
        this.total = Total;
    }

    /**
     * DataBean must stay Serializable because the outer object reaches it. If any nested type is
     * not serializable, writing the outer object throws NotSerializableException.
     */
    static public class DataBean implements Serializable{

        @SerializedName("Id")
        private int id;
        @SerializedName("ImgUrl")
        private String imgUrl;
        @SerializedName("Name")
        private String name;
        private List<TypeListViewsBean> typeListViews;

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getName() {
            return name;
        }

        public List<TypeListViewsBean> getTypeListViews() {
            return typeListViews;
        }

        public void setId(int Id) {
            this.id = Id;
        }

        public void setImgUrl(String ImgUrl) {
            this.imgUrl = ImgUrl;
        }

        public void setName(String Name) {
            this.name = Name;
        }

        public void setTypeListViews(List<TypeListViewsBean> typeListViews) {
            this.typeListViews = typeListViews;
        }

        /**
         * Each field here maps to one capitalized JSON key. An int whose key is absent stays 0,
         * and a String stays null.
         */
        static public class TypeListViewsBean implements Serializable{

            @SerializedName("Content")
            private String content;
            @SerializedName("Et_Complete")
            private String et_Complete;
            @SerializedName("Et_ID")
            private int et_ID;
            @SerializedName("Et_Level")
            private int et_Level;
            @SerializedName("Et_Name")
            private String et_Name;
            /**
             * Et_Price is an int here, while ModelListGson reads the same key into a double. A
             * fractional value such as 9.5 parses there, but Gson rejects it for this int field.
             */
            @SerializedName("Et_Price")
            private int et_Price;
            @SerializedName("Et_Px")
            private int et_Px;
            @SerializedName("Et_Share")
            private int et_Share;
            @SerializedName("Et_ValidityTime")
            private String et_ValidityTime;
            @SerializedName("ImgUrl")
            private String imgUrl;
            @SerializedName("IsVIP")
            private int isVIP;
            @SerializedName("M_ID")
            private int m_ID;
            /**
             * NotesTypeId is kept as a String here, so any text is accepted. ModelDetailsGson
             * reads the same key into an int, which succeeds only for numeric text.
             */
            @SerializedName("NotesTypeId")
            private String notesTypeId;
            @SerializedName("Etp_ID")
            private int etp_ID;
            /**
             * paperTypes has no annotation, so it binds only to a key spelled exactly paperTypes.
             * Otherwise it stays null until setPaperTypes is called.
             */
            private String paperTypes;

            public String getContent() {
                return content;
            }

            public String getEt_Complete() {
                return et_Complete;
            }

            public int getEt_ID() {
                return et_ID;
            }

            public int getEt_Level() {
                return et_Level;
            }

            public String getEt_Name() {
                return et_Name;
            }

            public int getEt_Price() {
                return et_Price;
            }

            public int getEt_Px() {
                return et_Px;
            }

            public int getEt_Share() {
                return et_Share;
            }

            public String getEt_ValidityTime() {
                return et_ValidityTime;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getIsVIP() {
                return isVIP;
            }

            public int getM_ID() {
                return m_ID;
            }

            public String getNotesTypeId() {
                return notesTypeId;
            }

            public int getEtp_ID() {
                return etp_ID;
            }

            public String getPaperTypes() {
                return paperTypes;
            }

            public void setContent(String Content) {
                this.content = Content;
            }

            public void setEt_Complete(String Et_Complete) {
                this.et_Complete = Et_Complete;
            }

            public void setEt_ID(int Et_ID) {
                this.et_ID = Et_ID;
            }

            public void setEt_Level(int Et_Level) {
                this.et_Level = Et_Level;
            }

            public void setEt_Name(String Et_Name) {
                this.et_Name = Et_Name;
            }

            public void setEt_Price(int Et_Price) {
                this.et_Price = Et_Price;
            }

            public void setEt_Px(int Et_Px) {
                this.et_Px = Et_Px;
            }

            public void setEt_Share(int Et_Share) {
                this.et_Share = Et_Share;
            }

            public void setEt_ValidityTime(String Et_ValidityTime) {
                this.et_ValidityTime = Et_ValidityTime;
            }

            public void setImgUrl(String ImgUrl) {
                this.imgUrl = ImgUrl;
            }

            public void setIsVIP(int IsVIP) {
                this.isVIP = IsVIP;
            }

            public void setM_ID(int M_ID) {
                this.m_ID = M_ID;
            }

            public void setNotesTypeId(String NotesTypeId) {
                this.notesTypeId = NotesTypeId;
            }

            public void setEtp_ID(int etp_ID) {
                this.etp_ID = etp_ID;
            }

            public void setPaperTypes(String paperTypes) {
                this.paperTypes = paperTypes;
            }
        }
    }
}
