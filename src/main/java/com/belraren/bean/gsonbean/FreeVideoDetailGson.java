/*
 * Gson model of a JSON reply that wraps one video entry in an envelope of Code, Message, Ext and
 * Total. Gson fills the fields directly through reflection, so the getters and setters serve only
 * the app code that reads or edits the parsed result. Data leads to the video's own fields, a list
 * of ProductsDTO offers, and a VideoPlayAuthDTO holding a play credential plus VideoMetaDTO
 * details. Nested classes are static so Gson can create them without an enclosing instance.
 */
package com.belraren.bean.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FreeVideoDetailGson {

    /**
     * Gson's string adapter also accepts a JSON number or boolean here, so "Code": 200 is stored
     * as the string "200".
     */
    @SerializedName("Code")
    private String code;
    /**
     * Data is a single object in this reply, so a JSON array under "Data" makes Gson throw a
     * JsonSyntaxException instead of yielding a list.
     */
    @SerializedName("Data")
    private DataDTO data;
    @SerializedName("Ext")
    private String ext;
    @SerializedName("Message")
    private String message;
    /**
     * Left at 0 when "Total" is absent or null, because Gson does not assign null to a primitive
     * field.
     */
    @SerializedName("Total")
    private int total;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getExt() {
        return ext;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Contents of the "Data" object. Its scalar fields are filled straight from the JSON, with
     * nothing derived or checked.
     */
    public static class DataDTO {

        @SerializedName("Id")
        private String id;
        @SerializedName("Name")
        private String name;
        @SerializedName("Num")
        private int num;
        private AppletConfigBean ShareConfig;
        @SerializedName("Pic")
        private String pic;
        @SerializedName("Products")
        private List<ProductsDTO> products;
        @SerializedName("VideoPlayAuth")
        private VideoPlayAuthDTO videoPlayAuth;
        @SerializedName("Teacher")
        private String teacher;
        /**
         * Unannotated, so it is read from the lower-case key "wid" only. A key such as "Wid" would
         * be ignored.
         */
        private String wid;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public String getPic() {
            return pic;
        }

        public List<ProductsDTO> getProducts() {
            return products;
        }

        public AppletConfigBean getShareConfig() {
            return ShareConfig;
        }

        public String getTeacher() {
            return teacher;
        }

        public VideoPlayAuthDTO getVideoPlayAuth() {
            return videoPlayAuth;
        }

        public String getWid() {
            return wid;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setProducts(List<ProductsDTO> products) {
            this.products = products;
        }

        /**
         * The parameter name differs from the field. That does not affect parsing, because Gson
         * writes the ShareConfig field directly.
         */
        public void setShareConfig(AppletConfigBean shareConfigDTO) {
            this.ShareConfig = shareConfigDTO;
        }

        public void setTeacher(String teacher) {
            this.teacher = teacher;
        }

        public void setVideoPlayAuth(VideoPlayAuthDTO videoPlayAuth) {
            this.videoPlayAuth = videoPlayAuth;
        }

        public void setWid(String wid) {
            this.wid = wid;
        }

        /**
         * One entry of the "Products" array, mixing price data, display strings and per-user
         * flags.
         */
        public static class ProductsDTO {

            @SerializedName("Id")
            private String id;
            @SerializedName("Name")
            private String name;
            /**
             * Parsed as a double, so a JSON value 9.9 or "9.9" becomes 9.9. A missing price reads
             * as 0.0, which cannot be told apart from a real zero.
             */
            @SerializedName("Price")
            private double price;
            @SerializedName("Pic")
            private String pic;
            @SerializedName("Popularity")
            private int popularity;
            /**
             * Also a double, unlike couponMoney below, which keeps the raw JSON text as a String.
             */
            @SerializedName("OriginalPrice")
            private double originalPrice;
            @SerializedName("Gifts")
            private String gifts;
            @SerializedName("Mode")
            private String mode;
            @SerializedName("ModeName")
            private String modeName;
            @SerializedName("ValidityTime")
            private String validityTime;
            @SerializedName("Tag")
            private String tag;
            @SerializedName("Progress")
            private String progress;
            @SerializedName("PraiseRate")
            private String praiseRate;
            /**
             * An int, so a fractional JSON number such as 3.5 makes Gson throw instead of
             * rounding.
             */
            @SerializedName("SurplusDay")
            private int surplusDay;
            @SerializedName("GoodsStatus")
            private int goodsStatus;
            @SerializedName("CouponMoney")
            private String couponMoney;
            @SerializedName("BigPic")
            private String bigPic;
            /**
             * A JSON boolean is expected. A string value is read with Boolean.parseBoolean, so any
             * text other than "true" (in any case) gives false.
             */
            @SerializedName("IsBuy")
            private boolean isBuy;
            @SerializedName("BigTag")
            private String bigTag;
            @SerializedName("Probability")
            private String probability;
            @SerializedName("NewCouponDes")
            private String newCouponDes;
            /**
             * List of plain strings, or null when "UserCoupon" is absent.
             */
            @SerializedName("UserCoupon")
            private List<String> userCoupon;
            @SerializedName("IsTrial")
            private boolean isTrial;

            public String getBigPic() {
                return bigPic;
            }

            public String getBigTag() {
                return bigTag;
            }

            public String getCouponMoney() {
                return couponMoney;
            }

            public String getGifts() {
                return gifts;
            }

            public int getGoodsStatus() {
                return goodsStatus;
            }

            public String getId() {
                return id;
            }

            public String getMode() {
                return mode;
            }

            public String getModeName() {
                return modeName;
            }

            public String getName() {
                return name;
            }

            public String getNewCouponDes() {
                return newCouponDes;
            }

            public double getOriginalPrice() {
                return originalPrice;
            }

            public String getPic() {
                return pic;
            }

            public int getPopularity() {
                return popularity;
            }

            public String getPraiseRate() {
                return praiseRate;
            }

            public double getPrice() {
                return price;
            }

            public String getProbability() {
                return probability;
            }

            public String getProgress() {
                return progress;
            }

            public int getSurplusDay() {
                return surplusDay;
            }

            public String getTag() {
                return tag;
            }

            public List<String> getUserCoupon() {
                return userCoupon;
            }

            public String getValidityTime() {
                return validityTime;
            }

            /**
             * The doubled "Is" prefix affects only Java callers. Gson binds to the field isBuy
             * through its "IsBuy" annotation, not through this getter.
             */
            public boolean isIsBuy() {
                return isBuy;
            }

            public boolean isIsTrial() {
                return isTrial;
            }

            public void setBigPic(String bigPic) {
                this.bigPic = bigPic;
            }

            public void setBigTag(String bigTag) {
                this.bigTag = bigTag;
            }

            public void setCouponMoney(String couponMoney) {
                this.couponMoney = couponMoney;
            }

            public void setGifts(String gifts) {
                this.gifts = gifts;
            }

            public void setGoodsStatus(int goodsStatus) {
                this.goodsStatus = goodsStatus;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsBuy(boolean isBuy) {
                this.isBuy = isBuy;
            }

            public void setIsTrial(boolean isTrial) {
                this.isTrial = isTrial;
            }

            public void setMode(String mode) {
                this.mode = mode;
            }

            public void setModeName(String modeName) {
                this.modeName = modeName;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNewCouponDes(String newCouponDes) {
                this.newCouponDes = newCouponDes;
            }

            public void setOriginalPrice(double originalPrice) {
                this.originalPrice = originalPrice;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setPopularity(int popularity) {
                this.popularity = popularity;
            }

            public void setPraiseRate(String praiseRate) {
                this.praiseRate = praiseRate;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setProbability(String probability) {
                this.probability = probability;
            }

            public void setProgress(String progress) {
                this.progress = progress;
            }

            public void setSurplusDay(int surplusDay) {
                this.surplusDay = surplusDay;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setUserCoupon(List<String> userCoupon) {
                this.userCoupon = userCoupon;
            }

            public void setValidityTime(String validityTime) {
                this.validityTime = validityTime;
            }
        }

        /**
         * Content of "VideoPlayAuth": the playAuth string together with the request id, metadata
         * and a nested HttpResponse object.
         */
        public static class VideoPlayAuthDTO {

            @SerializedName("HttpResponse")
            private HttpResponseDTO httpResponse;
            @SerializedName("VideoMeta")
            private VideoMetaDTO videoMeta;
            @SerializedName("RequestId")
            private String requestId;
            /**
             * Kept as the raw string from the reply and passed along untouched by this model.
             */
            @SerializedName("PlayAuth")
            private String playAuth;

            public HttpResponseDTO getHttpResponse() {
                return httpResponse;
            }

            public String getPlayAuth() {
                return playAuth;
            }

            public String getRequestId() {
                return requestId;
            }

            public VideoMetaDTO getVideoMeta() {
                return videoMeta;
            }

            public void setHttpResponse(HttpResponseDTO httpResponse) {
                this.httpResponse = httpResponse;
            }

            public void setPlayAuth(String playAuth) {
                this.playAuth = playAuth;
            }

            public void setRequestId(String requestId) {
                this.requestId = requestId;
            }

            public void setVideoMeta(VideoMetaDTO videoMeta) {
                this.videoMeta = videoMeta;
            }

            /**
             * Mirrors an HTTP response object embedded in the reply. Method, Status and
             * ContentType are plain ints with no mapping defined here.
             */
            public static class HttpResponseDTO {

                @SerializedName("Content")
                private String content;
                @SerializedName("WebProxy")
                private WebProxyDTO webProxy;
                @SerializedName("Headers")
                private HeadersDTO headers;
                /**
                 * Defaults to false when the key is absent.
                 */
                @SerializedName("IgnoreCertificate")
                private boolean ignoreCertificate;
                @SerializedName("Encoding")
                private String encoding;
                @SerializedName("HttpVersion")
                private String httpVersion;
                @SerializedName("Method")
                private int method;
                @SerializedName("Url")
                private String url;
                @SerializedName("Status")
                private int status;
                @SerializedName("ContentType")
                private int contentType;
                /**
                 * Bound to the key "TimeoutInMilliseconds" with a capital T.
                 */
                @SerializedName("TimeoutInMilliseconds")
                private int timeoutInMilliseconds;
                /**
                 * A separate field with no annotation, so it binds to the key
                 * "timeoutInMilliSeconds" under Gson's default naming. The two names differ, so
                 * each keeps its own value. Giving this field the same serialized name as the one
                 * above would make Gson reject the class for declaring duplicate JSON fields.
                 */
                private int timeoutInMilliSeconds;

                public String getContent() {
                    return content;
                }

                public int getContentType() {
                    return contentType;
                }

                public String getEncoding() {
                    return encoding;
                }

                public HeadersDTO getHeaders() {
                    return headers;
                }

                public String getHttpVersion() {
                    return httpVersion;
                }

                public int getMethod() {
                    return method;
                }

                public int getStatus() {
                    return status;
                }

                /**
                 * Returns the unannotated field. Its name differs from the next getter only in the
                 * case of the "S".
                 */
                public int getTimeoutInMilliSeconds() {
                    return timeoutInMilliSeconds;
                }

                public int getTimeoutInMilliseconds() {
                    return timeoutInMilliseconds;
                }

                public String getUrl() {
                    return url;
                }

                public WebProxyDTO getWebProxy() {
                    return webProxy;
                }

                public boolean isIgnoreCertificate() {
                    return ignoreCertificate;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setContentType(int contentType) {
                    this.contentType = contentType;
                }

                public void setEncoding(String encoding) {
                    this.encoding = encoding;
                }

                public void setHeaders(HeadersDTO headers) {
                    this.headers = headers;
                }

                public void setHttpVersion(String httpVersion) {
                    this.httpVersion = httpVersion;
                }

                public void setIgnoreCertificate(boolean ignoreCertificate) {
                    this.ignoreCertificate = ignoreCertificate;
                }

                public void setMethod(int method) {
                    this.method = method;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setTimeoutInMilliSeconds(int timeoutInMilliSeconds) {
                    this.timeoutInMilliSeconds = timeoutInMilliSeconds;
                }

                public void setTimeoutInMilliseconds(int timeoutInMilliseconds) {
                    this.timeoutInMilliseconds = timeoutInMilliseconds;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public void setWebProxy(WebProxyDTO webProxy) {
                    this.webProxy = webProxy;
                }

                /**
                 * Only "Credentials" is mapped. Any other proxy keys in the JSON are dropped.
                 */
                public static class WebProxyDTO {

                    @SerializedName("Credentials")
                    private CredentialsDTO credentials;

                    public CredentialsDTO getCredentials() {
                        return credentials;
                    }

                    public void setCredentials(CredentialsDTO credentials) {
                        this.credentials = credentials;
                    }

                    /**
                     * Has no fields, so Gson reads any JSON object here as an empty instance and
                     * discards its members.
                     */
                    public static class CredentialsDTO {
                    }
                }

                /**
                 * Also has no fields, so header names and values in the reply are not kept.
                 */
                public static class HeadersDTO {
                }
            }

            /**
             * Video details from "VideoMeta". Status is a String here, while HttpResponseDTO uses
             * an int status.
             */
            public static class VideoMetaDTO {

                @SerializedName("Status")
                private String status;
                @SerializedName("Title")
                private String title;
                @SerializedName("CoverURL")
                private String coverURL;
                /**
                 * A double, so a fractional value such as 125.4 is kept exactly as parsed. A
                 * missing duration reads as 0.0.
                 */
                @SerializedName("Duration")
                private double duration;
                @SerializedName("VideoId")
                private String videoId;

                public String getCoverURL() {
                    return coverURL;
                }

                public double getDuration() {
                    return duration;
                }

                public String getStatus() {
                    return status;
                }

                public String getTitle() {
                    return title;
                }

                public String getVideoId() {
                    return videoId;
                }

                public void setCoverURL(String coverURL) {
                    this.coverURL = coverURL;
                }

                public void setDuration(double duration) {
                    this.duration = duration;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setVideoId(String videoId) {
                    this.videoId = videoId;
                }
            }
        }
    }
}
