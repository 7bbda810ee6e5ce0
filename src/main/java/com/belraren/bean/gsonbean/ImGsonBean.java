/*
 * Holds a parsed response envelope with a code, a message, extra text and a total, plus a single
 * Data object of four strings: name, notice, role and usersig. Field names must match the JSON
 * keys exactly, with the envelope fields capitalized and the inner fields lower-case.
 */
package com.belraren.bean.gsonbean;

public class ImGsonBean {

    private String Code;
    /**
     * Stays null when the response has no Data key, so getData callers must check it before
     * reading the inner strings.
     */
    private DataBean Data;
    private String Ext;
    private String Message;
    /**
     * Defaults to 0 when the key is absent.
     */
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

        private String name;
        private String notice;
        private String role;
        private String usersig;

        public String getName() {
            return name;
        }

        public String getNotice() {
            return notice;
        }

        public String getRole() {
            return role;
        }

        public String getUsersig() {
            return usersig;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public void setUsersig(String usersig) {
            this.usersig = usersig;
        }
    }
}
