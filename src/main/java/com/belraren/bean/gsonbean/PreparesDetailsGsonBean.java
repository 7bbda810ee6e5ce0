package com.belraren.bean.gsonbean;

import java.io.Serializable;

public class PreparesDetailsGsonBean {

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

    public static class DataBean implements Serializable {

        private int Id;
        private String Name;
        private String Url;
        private boolean IsComplete;
        private String ShareTitle;
        private String ShareThumbnail;
        private String ShareDescription;

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public String getUrl() {
            return Url;
        }

        public boolean isComplete() {
            return IsComplete;
        }

        public String getShareTitle() {
            return ShareTitle;
        }

        public String getShareThumbnail() {
            return ShareThumbnail;
        }

        public String getShareDescription() {
            return ShareDescription;
        }
    }
}
