/*
 * Holds a parsed response for a single DataBean with three int fields, Id, LiveType and TypeId,
 * under Code, Message and Total. The nested object is null if its key is absent, and its ints
 * default to 0.
 */
package com.belraren.bean.gsonbean;

public class CheckLiveGson {

    private String Code;
    private DataBean Data;
    private String Message;
    private int Total;

    public String getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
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

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public static class DataBean {

        private int Id;
        /**
         * LiveType is an int here, while CalendarRangeGson keeps LiveType as a string, so values
         * from the two classes need converting before they are compared.
         */
        private int LiveType;
        private int TypeId;

        public int getId() {
            return Id;
        }

        public int getLiveType() {
            return LiveType;
        }

        public int getTypeId() {
            return TypeId;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setLiveType(int LiveType) {
            this.LiveType = LiveType;
        }

        public void setTypeId(int TypeId) {
            this.TypeId = TypeId;
        }
    }
}
