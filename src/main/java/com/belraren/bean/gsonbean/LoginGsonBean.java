/*
 * Maps a login response into an outer envelope of Code, Data, Ext, Message and Total, with the
 * account fields in the nested DataBean. No field carries @SerializedName, so each field name,
 * capital letter included, is the JSON key Gson matches. Renaming a field silently leaves it at
 * its default after parsing. Both classes implement Serializable, so a parsed response can be
 * written whole with Java serialization.
 */
package com.belraren.bean.gsonbean;

import java.io.Serializable;

public class LoginGsonBean implements Serializable {

    /**
     * The response code is read as a String, so a numeric JSON code arrives as its text.
     */
    private String Code;
    private DataBean Data;
    private String Ext;
    private String Message;
    private int Total;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getExt() {
        return Ext;
    }

    public void setExt(String Ext) {
        this.Ext = Ext;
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

    /**
     * Declared static so Gson can create it on its own, without an enclosing LoginGsonBean
     * instance. It must stay Serializable for the outer object to serialise while Data is set.
     */
    public static class DataBean implements Serializable {

        private String Isvalid;
        private int Level;
        private String LevelTxt;
        private String Nickname;
        private String Password;
        private String Phone;
        private String Photo;
        private String Token;
        private String Type;
        private String Uid;
        private String UserName;
        /**
         * Held as a double, so a fractional amount such as 12.5 is kept as sent.
         */
        private double Wallet;
        /**
         * Gson fills this from the key "WeChatBind"; the accessor name isWeChatBind does not
         * affect parsing.
         */
        private boolean WeChatBind;

        public String getIsvalid() {
            return Isvalid;
        }

        public void setIsvalid(String Isvalid) {
            this.Isvalid = Isvalid;
        }

        public int getLevel() {
            return Level;
        }

        public void setLevel(int Level) {
            this.Level = Level;
        }

        public String getNickname() {
            return Nickname;
        }

        public void setNickname(String Nickname) {
            this.Nickname = Nickname;
        }

        public String getPassword() {
            return Password;
        }

        public void setPassword(String Password) {
            this.Password = Password;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getPhoto() {
            return Photo;
        }

        public void setPhoto(String Photo) {
            this.Photo = Photo;
        }

        public String getToken() {
            return Token;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getUid() {
            return Uid;
        }

        public void setUid(String Uid) {
            this.Uid = Uid;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public double getWallet() {
            return Wallet;
        }

        public void setWallet(double Wallet) {
            this.Wallet = Wallet;
        }

        public boolean isWeChatBind() {
            return WeChatBind;
        }

        public void setWeChatBind(boolean WeChatBind) {
            this.WeChatBind = WeChatBind;
        }

        public String getLevelTxt() {
            return LevelTxt;
        }

        /**
         * Assigns without "this." because the parameter levelTxt differs in case from the field
         * LevelTxt.
         */
        public void setLevelTxt(String levelTxt) {
            LevelTxt = levelTxt;
        }
    }
}
