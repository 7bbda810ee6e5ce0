/*
 * Holds a response envelope whose Data is a list of records, each with date strings, a money
 * amount, an integer state and a user string. The fields use capitalized names, so a mapper that
 * binds by field name needs keys spelled exactly like them; nothing here parses the date strings
 * or interprets the state.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class RebateNotesGsonBean {

    private String Code;
    private String Ext;
    private String Message;
    private int Total;
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> Data) {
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

        private String CashDate;
        private String Date;
        /**
         * Money is a double: adding 0.1 and 0.2 yields 0.30000000000000004, so format it before
         * display; it reads 0.0 when never set.
         */
        private double Money;
        private String RegTime;
        /**
         * State is a primitive and reads 0 when never set, which cannot be told apart from a state
         * sent as 0.
         */
        private int State;
        private String User;

        public String getCashDate() {
            return CashDate;
        }

        public String getDate() {
            return Date;
        }

        public double getMoney() {
            return Money;
        }

        public String getRegTime() {
            return RegTime;
        }

        public int getState() {
            return State;
        }

        public String getUser() {
            return User;
        }

        public void setCashDate(String CashDate) {
            this.CashDate = CashDate;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public void setMoney(double Money) {
            this.Money = Money;
        }

        public void setRegTime(String RegTime) {
            this.RegTime = RegTime;
        }

        public void setState(int State) {
            this.State = State;
        }

        public void setUser(String User) {
            this.User = User;
        }
    }
}
