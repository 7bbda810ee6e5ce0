package com.belraren.bean.gsonbean;

import java.util.List;

public class PrizeGsonBean {

    private String Code;
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private int Id;
        private String Prize;
        private String PrizeType;
        private String Pic;
        private String Date;
        private String Remark;
        private String Expiration;
        /**
         * 0 not taken, 1 taken, 2 being sent.
         */
        private int State;

        public int getId() {
            return Id;
        }

        public String getPrize() {
            return Prize;
        }

        public String getPrizeType() {
            return PrizeType;
        }

        public String getPic() {
            return Pic;
        }

        public String getDate() {
            return Date;
        }

        public String getRemark() {
            return Remark;
        }

        public String getExpiration() {
            return Expiration;
        }

        public int getState() {
            return State;
        }

        public void setState(int state) {
            State = state;
        }
    }
}
