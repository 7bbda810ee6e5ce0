package com.belraren.bean.gsonbean;

import java.util.List;

public class ShareImgGsonBean {

    private String Code;
    private String Message;
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String Title;
        private String Money;
        private String ShareUrl;
        private String Logo;
        private String Pic;

        public String getTitle() {
            return Title;
        }

        public String getMoney() {
            return Money;
        }

        public String getShareUrl() {
            return ShareUrl;
        }

        public String getLogo() {
            return Logo;
        }

        public String getPic() {
            return Pic;
        }
    }
}
