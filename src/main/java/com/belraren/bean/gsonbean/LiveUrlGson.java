/*
 * Models the playback-address response as a nested tree. The envelope's DataDTO carries the live
 * state, a trial flag, an untyped Expire value and a list of LinesDTO, and each line lists UrlsDTO
 * entries pairing a Definition and Label with a PlayUrl. @SerializedName maps the server's
 * capitalised keys to lower-case fields, and missing keys leave fields null, 0 or false. To reach
 * a stream a caller walks data, then lines, then urls, and any of these may be null.
 */
package com.belraren.bean.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveUrlGson {

    @SerializedName("Code")
    private String code;
    @SerializedName("Message")
    private String message;
    @SerializedName("Total")
    private int total;
    @SerializedName("Data")
    private DataDTO data;
    /**
     * Declared as Object so Gson accepts any JSON shape here. By default a string becomes String,
     * a number Double, a boolean Boolean, an object a Map and an array a List, so callers must
     * check the runtime type before casting.
     */
    @SerializedName("Ext")
    private Object ext;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public DataDTO getData() {
        return data;
    }

    public Object getExt() {
        return ext;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setExt(Object ext) {
        this.ext = ext;
    }

    public static class DataDTO {

        @SerializedName("LiveState")
        private String liveState;
        /**
         * Uses the same Object typing as ext, so Expire can come back as String, Double, Boolean,
         * Map, List or null. For example, a JSON 3600 arrives as the Double 3600.0.
         */
        @SerializedName("Expire")
        private Object expire;
        @SerializedName("Trial")
        private boolean trial;
        /**
         * Lines keep the order of the JSON array. Nothing here sorts or filters them, so index 0
         * is whatever the server listed first.
         */
        @SerializedName("Lines")
        private List<LinesDTO> lines;

        public String getLiveState() {
            return liveState;
        }

        public Object getExpire() {
            return expire;
        }

        public boolean isTrial() {
            return trial;
        }

        public List<LinesDTO> getLines() {
            return lines;
        }

        public void setLiveState(String liveState) {
            this.liveState = liveState;
        }

        public void setExpire(Object expire) {
            this.expire = expire;
        }

        public void setTrial(boolean trial) {
            this.trial = trial;
        }

        public void setLines(List<LinesDTO> lines) {
            this.lines = lines;
        }

        public static class LinesDTO {

            @SerializedName("Line")
            private String line;
            @SerializedName("Format")
            private String format;
            /**
             * Copied straight from the JSON; nothing in this class reads it to reorder or skip
             * lines.
             */
            @SerializedName("Mirror")
            private boolean mirror;
            @SerializedName("Urls")
            private List<UrlsDTO> urls;

            public String getLine() {
                return line;
            }

            public String getFormat() {
                return format;
            }

            public boolean isMirror() {
                return mirror;
            }

            public List<UrlsDTO> getUrls() {
                return urls;
            }

            public void setLine(String line) {
                this.line = line;
            }

            public void setFormat(String format) {
                this.format = format;
            }

            public void setMirror(boolean mirror) {
                this.mirror = mirror;
            }

            public void setUrls(List<UrlsDTO> urls) {
                this.urls = urls;
            }

            /**
             * One playable address within a line. Definition and Label are free-form strings, and
             * no allowed values are checked here.
             */
            public static class UrlsDTO {

                @SerializedName("Definition")
                private String definition;
                @SerializedName("Label")
                private String label;
                @SerializedName("PlayUrl")
                private String playUrl;

                public String getDefinition() {
                    return definition;
                }

                public String getLabel() {
                    return label;
                }

                public String getPlayUrl() {
                    return playUrl;
                }

                public void setDefinition(String definition) {
                    this.definition = definition;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public void setPlayUrl(String playUrl) {
                    this.playUrl = playUrl;
                }
            }
        }
    }
}
