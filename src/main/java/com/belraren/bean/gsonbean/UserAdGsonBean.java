package com.belraren.bean.gsonbean;

public class UserAdGsonBean {

    private String Code;
    private DataBean Data;

    public String getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private ShareAdimgBean ShareAdimg;

        public ShareAdimgBean getShareAdimg() {
            return ShareAdimg;
        }

        public static class ShareAdimgBean {

            private String Pic;

            public String getPic() {
                return Pic;
            }
        }
    }
}
