/*
 * Holds a response tree whose Data carries an FID, a Times count, a ShareDtoBean and a list of
 * PointsBean entries, each with name, content, audio, finished and lock flags and a list of head
 * portrait strings. The outer class and every nested class implement Serializable, so the whole
 * tree can be written with Java serialization as long as the list objects put in it are
 * serializable too. Only ShareDtoBean adds logic: setApiUrl appends the stored uid to the URL and
 * setContent refuses empty text.
 */
package com.belraren.bean.tikubean;

import android.text.TextUtils;

import app.util.PrefsUtil;

import java.io.Serializable;
import java.util.List;

public class SmallPaperContentGson implements Serializable {

    private String Code;
    private DataBean Data;
    /**
     * Total is a String here, unlike the int Total of the other response classes, so numeric use
     * needs parsing.
     */
    private String Total;
    private String Message;

    public String getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public String getTotal() {
        return Total;
    }

    public String getMessage() {
        return Message;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public void setTotal(String total) {
        Total = total;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public static class DataBean implements Serializable {

        private int FID;
        private int Times;
        private ShareDtoBean shareDto;
        private List<PointsBean> Points;

        public int getFID() {
            return FID;
        }

        public int getTimes() {
            return Times;
        }

        public ShareDtoBean getShareDto() {
            return shareDto;
        }

        public List<PointsBean> getPoints() {
            return Points;
        }

        public void setFID(int FID) {
            this.FID = FID;
        }

        public void setTimes(int Times) {
            this.Times = Times;
        }

        public void setShareDto(ShareDtoBean shareDto) {
            this.shareDto = shareDto;
        }

        public void setPoints(List<PointsBean> Points) {
            this.Points = Points;
        }

        public static class ShareDtoBean implements Serializable {

            private String Title;
            private String SourceId;
            private String Picture;
            /**
             * Starts as an empty string rather than null, and setContent only ever replaces it
             * with non-empty text.
             */
            private String Content = "";
            private int FId;
            private String ApiUrl;
            private String originPath;
            /**
             * Defaults to a fixed string until setAgentId is called; nothing in this class derives
             * it.
             */
            private String agentId = "YOUR_AGENT_ID";

            public String getAgentId() {
                return agentId;
            }

            public String getApiUrl() {
                return ApiUrl;
            }

            public String getContent() {
                return Content;
            }

            public int getFId() {
                return FId;
            }

            public String getOriginPath() {
                return originPath;
            }

            public String getPicture() {
                return Picture;
            }

            public String getSourceId() {
                return SourceId;
            }

            public String getTitle() {
                return Title;
            }

            public void setAgentId(String agentId) {
                this.agentId = agentId;
            }

            // Appends the stored uid as a query parameter unless the url already carries one
            public void setApiUrl(String apiUrl) {
                // TextUtils.isEmpty treats both null and an empty string as empty, so with no
                // stored uid the URL is kept unchanged. apiUrl must be non-null whenever a uid is
                // stored, since contains is then called on it.
                String uid = PrefsUtil.getPrefString("uid");
                if (!TextUtils.isEmpty(uid) && !apiUrl.contains("uid=")) {
                    // Chooses the separator by whether a query already exists: with uid 42, a/b
                    // becomes a/b?uid=42 and a/b?x=1 becomes a/b?x=1&uid=42, while a/b?uid=7 is
                    // left as it is.
                    if (apiUrl.contains("?")) {
                        apiUrl += "&uid=" + uid;
                    } else {
                        apiUrl += "?uid=" + uid;
                    }
                }
                // The uid is added only when this setter runs; code that fills the field directly,
                // such as reflective JSON binding or deserialization, stores the URL unchanged.
                ApiUrl = apiUrl;
            }

            public void setContent(String content) {
                // Null or empty input is ignored, so the previous value, initially the empty
                // string, stays in place.
                if (!TextUtils.isEmpty(content)) {
                    Content = content;
                }
            }

            public void setFId(int FId) {
                this.FId = FId;
            }

            public void setOriginPath(String originPath) {
                this.originPath = originPath;
            }

            public void setPicture(String picture) {
                Picture = picture;
            }

            public void setSourceId(String sourceId) {
                SourceId = sourceId;
            }

            public void setTitle(String title) {
                Title = title;
            }
        }

        /**
         * Both flags are primitive booleans and read false when never set; ClockHeadPortrait stays
         * null rather than empty when no list was given.
         */
        public static class PointsBean implements Serializable {

            private int Id;
            private String Name;
            private String Content;
            private String Audio;
            private boolean IsFinished;
            private boolean IsLock;

            private List<String> ClockHeadPortrait;
            private String ShareThumbnail;

            public String getShareThumbnail() {
                return ShareThumbnail;
            }

            public void setShareThumbnail(String shareThumbnail) {
                ShareThumbnail = shareThumbnail;
            }

            public List<String> getClockHeadPortrait() {
                return ClockHeadPortrait;
            }

            public void setClockHeadPortrait(List<String> clockHeadPortrait) {
                ClockHeadPortrait = clockHeadPortrait;
            }

            public String getAudio() {
                return Audio;
            }

            public String getContent() {
                return Content;
            }

            public int getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }

            public boolean isFinished() {
                return IsFinished;
            }

            public boolean isLock() {
                return IsLock;
            }

            public void setAudio(String audio) {
                Audio = audio;
            }

            public void setContent(String content) {
                Content = content;
            }

            public void setFinished(boolean finished) {
                IsFinished = finished;
            }

            public void setId(int id) {
                Id = id;
            }

            public void setLock(boolean lock) {
                IsLock = lock;
            }

            public void setName(String name) {
                Name = name;
            }

        }
    }
}
