/*
 * Holds a parsed response whose single Data object reports one item's Id, its IsBuy flag,
 * LiveState, Mode, TypeId and Wid. Only getLiveState does more than return its field.
 */
package com.belraren.bean.gsonbean;

public class IsLiveOpenGsonBean {

    private String Code;
    /**
     * Null if the response has no Data key.
     */
    private DataBean Data;
    private String Ext;
    private String Message;
    private int Total;

    public String getCode() {
        return Code;
    }

    public DataBean getData() {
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

    public void setData(DataBean Data) {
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

        private int Id;
        private boolean IsBuy;
        private String LiveState;
        /**
         * Mode and TypeId are primitive ints that default to 0 when absent.
         */
        private int Mode;
        private int TypeId;
        private String Wid;

        public int getId() {
            return Id;
        }

        public boolean isIsBuy() {
            return IsBuy;
        }

        public String getLiveState() {
            // The concatenation turns a null LiveState into the four-letter string "null" instead
            // of returning null. Callers therefore never get null here, but must compare against
            // "null" to detect a missing state. A value of "2" comes back unchanged as "2".
            return "" + LiveState;
        }

        public int getMode() {
            return Mode;
        }

        public int getTypeId() {
            return TypeId;
        }

        public String getWid() {
            return Wid;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setIsBuy(boolean IsBuy) {
            this.IsBuy = IsBuy;
        }

        public void setLiveState(String LiveState) {
            this.LiveState = LiveState;
        }

        public void setMode(int Mode) {
            this.Mode = Mode;
        }

        public void setTypeId(int TypeId) {
            this.TypeId = TypeId;
        }

        public void setWid(String Wid) {
            this.Wid = Wid;
        }
    }
}
