/*
 * Mirrors a video playback reply in which Data holds a play credential, a request id, a subtitle
 * link and a nested VideoMeta block with cover, duration, status, title and video id. Gson fills
 * the capitalized fields from keys of the same name, except vttUrl, which is lowercase.
 * getPlayAuth is the one getter that normalizes its value; every other getter returns what was
 * parsed, including null.
 */
package com.belraren.bean.gsonbean;

import android.text.TextUtils;

public class AliVodGsonBean {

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

        private String PlayAuth;
        private String RequestId;
        private VideoMetaBean VideoMeta;
        /**
         * Lowercase, so under default naming it matches a lowercase vttUrl key, unlike the fields
         * beside it.
         */
        private String vttUrl;

        public String getPlayAuth() {
            // TextUtils.isEmpty is true for both null and a zero-length string, so a missing
            // PlayAuth comes back as "" and callers can test its length without a null check.
            if(TextUtils.isEmpty(PlayAuth)){
                return "";
            }
            return PlayAuth;
        }

        public String getRequestId() {
            return RequestId;
        }

        public VideoMetaBean getVideoMeta() {
            return VideoMeta;
        }

        public String getVttUrl() {
            return vttUrl;
        }

        public void setPlayAuth(String PlayAuth) {
            this.PlayAuth = PlayAuth;
        }

        public void setRequestId(String RequestId) {
            this.RequestId = RequestId;
        }

        public void setVideoMeta(VideoMetaBean VideoMeta) {
            this.VideoMeta = VideoMeta;
        }

        public void setVttUrl(String vttUrl) {
            this.vttUrl = vttUrl;
        }

        /**
         * Video details nested under Data.VideoMeta; Duration is a double, so a fractional length
         * such as 12.5 survives parsing, and it reads 0 when the key is missing.
         */
        public static class VideoMetaBean {

            private String CoverURL;
            private double Duration;
            private String Status;
            private String Title;
            private String VideoId;

            public String getCoverURL() {
                return CoverURL;
            }

            public double getDuration() {
                return Duration;
            }

            public String getStatus() {
                return Status;
            }

            public String getTitle() {
                return Title;
            }

            public String getVideoId() {
                return VideoId;
            }

            public void setCoverURL(String CoverURL) {
                this.CoverURL = CoverURL;
            }

            public void setDuration(double Duration) {
                this.Duration = Duration;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setVideoId(String VideoId) {
                this.VideoId = VideoId;
            }
        }
    }
}
