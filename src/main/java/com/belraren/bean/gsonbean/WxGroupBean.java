package com.belraren.bean.gsonbean;

public class WxGroupBean {

    private String Code;
    private String Message;
    private DataBean Data;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private String ImgUrl;
        private String WxQRCode;
        private String Wx;

        public String getImgUrl() {
            return ImgUrl;
        }

        public String getWxQRCode() {
            return WxQRCode;
        }

        public String getWx() {
            return Wx;
        }
    }
}
