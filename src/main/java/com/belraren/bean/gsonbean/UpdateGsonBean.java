package com.belraren.bean.gsonbean;

public class UpdateGsonBean {

    private String Code;
    private DataBean Data;

    public String getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private String AndroidVersion;
        private String AndroidVersionName;
        private String AndroidMinimumVersion;
        private String AndroidDetails;
        private String AndroidDownload;
        private String ActivityPic;
        private String ActivityPic2;
        private String ActivityUrl;

        public String getAndroidVersion() {
            return AndroidVersion;
        }

        public String getAndroidVersionName() {
            return AndroidVersionName;
        }

        public String getAndroidMinimumVersion() {
            return AndroidMinimumVersion;
        }

        public String getAndroidDetails() {
            return AndroidDetails;
        }

        public String getAndroidDownload() {
            return AndroidDownload;
        }

        public String getActivityPic() {
            return ActivityPic;
        }

        public String getActivityPic2() {
            return ActivityPic2;
        }

        public String getActivityUrl() {
            return ActivityUrl;
        }
    }
}
