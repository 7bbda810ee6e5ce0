/*
 * Models a response envelope of code, message, total and extra text, plus one DataBean carrying an
 * integer Tpid and two text ids, Vid and Wid. No field has @SerializedName, so Gson binds each
 * field to a JSON key of exactly its name, and renaming a field makes parsing skip that key
 * without any error.
 */
package com.belraren.bean.gsonbean;

public class VideoInfoGson {

    private DataBean Data;
    private String Code;
    private String Message;
    private int Total;
    private String Ext;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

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

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public String getExt() {
        return Ext;
    }

    public void setExt(String Ext) {
        this.Ext = Ext;
    }

    public static class DataBean {
        public int getTpid() {
            return Tpid;
        }

        public void setTpid(int Tpid) {
            this.Tpid = Tpid;
        }

        public String getVid() {
            return Vid;
        }

        public void setVid(String Vid) {
            this.Vid = Vid;
        }

        public String getWid() {
            return Wid;
        }

        public void setWid(String Wid) {
            this.Wid = Wid;
        }

        /**
         * A missing "Tpid" key leaves this int at 0, which reads the same as a real zero.
         */
        private int Tpid;
        private String Vid;
        private String Wid;
    }
}
