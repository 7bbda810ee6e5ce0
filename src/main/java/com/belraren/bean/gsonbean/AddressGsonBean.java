/*
 * Mirrors an address-list reply in which Data holds one entry per saved address, with contact
 * name, phone numbers, email, a default flag and an owner id. Field names are uppercase so they
 * line up with the JSON keys under Gson's default naming. ID is the only numeric field of an
 * entry.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class AddressGsonBean {

    private String Code;
    private String Message;
    private int Total;
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    /**
     * One saved address; IS_DEFAULT is kept as a string, so callers compare its text rather than a
     * boolean.
     */
    public static class DataBean {

        private String EMAIL;
        private int ID;
        private String IS_DEFAULT;
        private String MOBPHONE;
        private String SH_ADDR;
        private String SH_PERSON;
        private String TELPHONE;
        private String UID;

        public String getEMAIL() {
            return EMAIL;
        }

        public int getID() {
            return ID;
        }

        public String getIS_DEFAULT() {
            return IS_DEFAULT;
        }

        /**
         * Prefixing with an empty string turns a null field into the text "null" instead of
         * returning null. Callers get a non-null string but must check for that text. The next two
         * getters behave the same way, while the remaining getters return null as is.
         */
        public String getMOBPHONE() {
            return ""+MOBPHONE;
        }

        public String getSH_ADDR() {
            return ""+SH_ADDR;
        }

        public String getSH_PERSON() {
            return ""+SH_PERSON;
        }

        public String getTELPHONE() {
            return TELPHONE;
        }

        public String getUID() {
            return UID;
        }

        public void setEMAIL(String EMAIL) {
            this.EMAIL = EMAIL;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setIS_DEFAULT(String IS_DEFAULT) {
            this.IS_DEFAULT = IS_DEFAULT;
        }

        public void setMOBPHONE(String MOBPHONE) {
            this.MOBPHONE = MOBPHONE;
        }

        public void setSH_ADDR(String SH_ADDR) {
            this.SH_ADDR = SH_ADDR;
        }

        public void setSH_PERSON(String SH_PERSON) {
            this.SH_PERSON = SH_PERSON;
        }

        public void setTELPHONE(String TELPHONE) {
            this.TELPHONE = TELPHONE;
        }

        public void setUID(String UID) {
            this.UID = UID;
        }
    }
}
