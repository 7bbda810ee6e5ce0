package com.belraren.bean.gsonbean;

public class UserInfoGsonBean {

    private String Code;
    private DataBean Data;

    public String getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private double Wallet;
        private double DisableWallet;
        private String FinanceQrCode;
        private double ExtendMoney;
        private int ExtendUserCount;
        private int ConsumeUserCount;

        public double getWallet() {
            return Wallet;
        }

        public double getDisableWallet() {
            return DisableWallet;
        }

        public String getFinanceQrCode() {
            return FinanceQrCode;
        }

        public double getExtendMoney() {
            return ExtendMoney;
        }

        public int getExtendUserCount() {
            return ExtendUserCount;
        }

        public int getConsumeUserCount() {
            return ConsumeUserCount;
        }
    }
}
