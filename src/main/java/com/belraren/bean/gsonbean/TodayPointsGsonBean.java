/*
 * Holds one parsed reply whose Data is a single DataBean rather than a list, describing one point
 * with counts, price, type and several flags. Gson fills fields by their exact names because none
 * is annotated. Two getters, getTitle and getTypeName, prepend an empty string to the stored
 * value, and Subtitle starts with a built-in default text. These three fields therefore behave
 * differently from the plain pass-through accessors.
 */
package com.belraren.bean.gsonbean;

public class TodayPointsGsonBean {

    /**
     * Code : 1
     * Message :
     * Ext : null
     * Total : 0
     */

    private String Code;
    private String Message;
    private String Ext;
    private int Total;
    /**
     * A single object, null when the reply has no Data key.
     */
    private DataBean Data;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Gson skips JSON keys that have no matching field, so IsShow from the sample reply is dropped
     * during parsing.
     */
    public static class DataBean {
        /**
         * Id : 21
         * LiveCount : 2
         * LookCount : 50
         * Price : 0.0
         * Subtitle :";存货的入账价值包括买价、相关税费及其他成本。"
         * IsPraise : false
         * IsShow : true
         */

        private int Id;
        private String Title;
        private int LiveCount;
        private int LookCount;
        private double Price;
        /**
         * The initializer runs when the object is built through its no-argument constructor, which
         * Gson uses for this static nested class. As a result, the default text survives when the
         * reply omits Subtitle and is replaced when the reply sends one.
         */
        private String Subtitle = ("多记一个考点，多拿一分");
        private String FixPic;
        private boolean IsPraise;
        private String TypeName;
        private int TypeId;
        /**
         * Clock and Open are primitive booleans, so they read false whenever their keys are
         * absent.
         */
        private boolean Clock;
        private boolean Open;

        public boolean isOpen() {
            return Open;
        }

        public void setOpen(boolean open) {
            Open = open;
        }

        public boolean isClock() {
            return Clock;
        }

        public void setClock(boolean clock) {
            Clock = clock;
        }

        public int getTypeId() {
            return TypeId;
        }

        public void setTypeId(int typeId) {
            TypeId = typeId;
        }

        /**
         * "" + TypeName never yields null: a null field comes back as the four-letter text null,
         * while any other value is returned unchanged.
         */
        public String getTypeName() {
            return "" + TypeName;
        }

        public void setTypeName(String typeName) {
            TypeName = typeName;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        /**
         * Uses the same concatenation as getTypeName, so a missing Title reads as the text null
         * rather than a null reference.
         */
        public String getTitle() {
            return "" + Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getLiveCount() {
            return LiveCount;
        }

        public void setLiveCount(int LiveCount) {
            this.LiveCount = LiveCount;
        }

        public int getLookCount() {
            return LookCount;
        }

        public void setLookCount(int LookCount) {
            this.LookCount = LookCount;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public String getSubtitle() {
            return Subtitle;
        }

        public void setSubtitle(String Subtitle) {
            this.Subtitle = Subtitle;
        }

        public String getFixPic() {
            return FixPic;
        }

        public void setFixPic(String FixPic) {
            this.FixPic = FixPic;
        }

        /**
         * Reads the field IsPraise; Gson binds that field by its own name, not by this getter's
         * name.
         */
        public boolean isPraise() {
            return IsPraise;
        }

        public void setPraise(boolean IsPraise) {
            this.IsPraise = IsPraise;
        }

    }
}
