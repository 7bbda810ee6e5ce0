/*
 * Reads a play address in flat form: one DataBean carries up to three URLs (Url, Url2, Url3), a
 * State string and a vttUrl inside the Code, Message, Total and Ext envelope. This differs from
 * LiveUrlGson's nested lines. With no annotations, Gson matches keys to the exact field names, so
 * the capitalised Url keys and the lower-case vttUrl key must appear that way in the JSON.
 */
package com.belraren.bean.gsonbean;

public class LiveUrlGsonBean {

    private String Code;
    private String Message;
    private int Total;
    private String Ext;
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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String Url;
        /**
         * Url2 and Url3 come from separate keys. No getter falls back to another when one is null,
         * so callers choose among them themselves.
         */
        private String Url2;
        private String Url3;
        private String State;
        /**
         * Unlike its capitalised neighbours this field is lower-case, so the JSON key must be
         * exactly vttUrl.
         */
        private String vttUrl;

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public String getUrl2() {
            return Url2;
        }

        public void setUrl2(String url2) {
            Url2 = url2;
        }

        public String getUrl3() {
            return Url3;
        }

        public void setUrl3(String url3) {
            Url3 = url3;
        }

        public String getVttUrl() {
            return vttUrl;
        }

        public void setVttUrl(String vttUrl) {
            this.vttUrl = vttUrl;
        }
    }
}
