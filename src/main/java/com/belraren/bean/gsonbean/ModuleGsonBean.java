/*
 * Carries Code, Message, Total and a list of module entries. Both the outer class and its entry
 * class implement Serializable, so the whole tree can go through Java serialization as long as the
 * stored List implementation is serializable too. Entries store values through setters with no
 * checks, and getModelDes is the one getter that alters what it returns.
 */
package com.belraren.bean.gsonbean;

import java.io.Serializable;
import java.util.List;

public class ModuleGsonBean implements Serializable{

    private String Code;
    private String Message;
    private int Total;
    private List<DataBean> Data;

    public String getCode() {
        return Code;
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

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding,
     * removing or retyping a field makes earlier serialized forms fail to load with
     * InvalidClassException.
     */
    public static class DataBean implements Serializable{

        private int Id;
        private boolean Open;
        private String ModelDes;
        private String Name;
        private String Pic;
        private double Price;
        private int TpId;
        private int Share;
        private int tag;
        private int ExamMode;
        /**
         * Starts false explicitly and changes only through setTeacher.
         */
        private boolean isTeacher = false;

        public int getExamMode() {
            return ExamMode;
        }

        public void setExamMode(int examMode) {
            ExamMode = examMode;
        }

        public boolean isTeacher() {
            return isTeacher;
        }

        public void setTeacher(boolean teacher) {
            isTeacher = teacher;
        }

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public int getShare() {
            return Share;
        }

        public void setShare(int share) {
            Share = share;
        }

        public int getId() {
            return Id;
        }

        public boolean isOpen() {
            return Open;
        }

        /**
         * Concatenating with "" turns a null ModelDes into the four-character text "null", so
         * callers never receive null here; an unset description shows as that word.
         */
        public String getModelDes() {
            return ""+ModelDes;
        }

        public String getName() {
            return Name;
        }

        public String getPic() {
            return Pic;
        }

        public double getPrice() {
            return Price;
        }

        public int getTpId() {
            return TpId;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setOpen(boolean Open) {
            this.Open = Open;
        }

        public void setModelDes(String ModelDes) {
            this.ModelDes = ModelDes;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public void setTpId(int TpId) {
            this.TpId = TpId;
        }
    }
}
