/*
 * Holds a response envelope whose Data is a single record with a QR URL string and two flags, one
 * for a reservation and one for following. Capitalized field names mean a mapper binding by field
 * name expects keys spelled the same.
 */
package com.belraren.bean.gsonbean;

public class ReservationStateGsonBean {

    private String Code;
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

        private String QrUrl;
        /**
         * Both flags are primitive booleans, so a missing value reads false and cannot be told
         * apart from an explicit false.
         */
        private boolean IsReservation;
        private boolean IsFocusOn;

        public String getQrUrl() {
            return QrUrl;
        }

        /**
         * The getters are named isIsFocusOn and isIsReservation because the boolean bean prefix is
         * added to fields that already start with Is.
         */
        public boolean isIsFocusOn() {
            return IsFocusOn;
        }

        public boolean isIsReservation() {
            return IsReservation;
        }

        public void setIsFocusOn(boolean IsFocusOn) {
            this.IsFocusOn = IsFocusOn;
        }

        public void setIsReservation(boolean IsReservation) {
            this.IsReservation = IsReservation;
        }

        public void setQrUrl(String QrUrl) {
            this.QrUrl = QrUrl;
        }
    }
}
