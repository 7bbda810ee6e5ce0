/*
 * Gson model of a reply carrying a single item under Data, made of names, a count, two note ids, a
 * picture and a list of image strings. Most fields use @SerializedName to map capitalised keys
 * onto lower-case Java names. FNotesId is unannotated and matches its key by its own name. The
 * getters and setters give app code access, while Gson writes the fields directly.
 */
package com.belraren.bean.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeDayKnowGson {

    @SerializedName("Code")
    private String code;
    /**
     * A single object, so a JSON array under "Data" makes Gson throw.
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

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Gson sets every field here independently, and none of the values are checked or derived from
     * each other.
     */
    public static class DataBean {

        @SerializedName("Name")
        private String name;
        @SerializedName("ParentName")
        private String parentName;
        @SerializedName("Count")
        private int count;
        /**
         * Bound to "NotesId". It stays 0 when the key is missing or null.
         */
        @SerializedName("NotesId")
        private int notesId;
        @SerializedName("Pic")
        private String pic;
        /**
         * No annotation, so it is read from the key "FNotesId" exactly as the field is spelled. It
         * is separate from notesId, so the two ids can differ.
         */
        private int FNotesId;
        /**
         * Null when "ImgList" is absent. An empty array gives an empty list, and each element must
         * be a JSON string or number.
         */
        @SerializedName("ImgList")
        private List<String> imgList;

        public int getCount() {
            return count;
        }

        /**
         * Returns FNotesId, which is 0 when the reply did not include it.
         */
        public int getFNotesId() {
            return FNotesId;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public String getName() {
            return name;
        }

        public int getNotesId() {
            return notesId;
        }

        public String getParentName() {
            return parentName;
        }

        public String getPic() {
            return pic;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setFNotesId(int FNotesId) {
            this.FNotesId = FNotesId;
        }

        public void setImgList(List<String> imgList) {
            this.imgList = imgList;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNotesId(int notesId) {
            this.notesId = notesId;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
