/*
 * Gson data holders for a JSON reply whose top level carries Code, Data, Total, Ext and Message,
 * with Data describing one course: its text, prices, media links, share fields and lists of
 * related items. Gson fills the objects by reflection. Each JSON key is matched to a field through
 * @SerializedName or, where a field has none, through the field's own spelling under Gson's
 * default naming. The getters and setters are plain accessors except the three courseId getters
 * and ParentCourseDTO.getDate, which turn a missing value into "" instead of null. No state is
 * shared between instances and no call order is required; any key the JSON lacked reads as null,
 * 0, 0.0 or false.
 */
package com.belraren.bean.gsonbean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level envelope: Code stays the raw string from the reply, Total is an int that reads 0 when
 * the key is absent, and everything else hangs off Data.
 */
public class LDemoDetailsGson {

    @SerializedName("Code")
    private String code;
    @SerializedName("Data")
    private DataDTO data;
    @SerializedName("Total")
    private int total;
    /**
     * Ext and Message are declared as Object, so Gson picks the Java type from the JSON value
     * itself: a string becomes String, any number a Double, true/false a Boolean, a JSON object a
     * map and an array a list, while JSON null or a missing key leaves null; callers must check
     * the runtime type before casting.
     */
    @SerializedName("Ext")
    private Object ext;
    @SerializedName("Message")
    private Object message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public Object getExt() {
        return ext;
    }

    public void setExt(Object ext) {
        this.ext = ext;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public static class DataDTO {
        private String ShareTitle;
        private String ShareDescription;
        private String ShareUrl;
        private String ShareThumbnail;
        private AppletConfigBean ShareConfig; //分享小程序参数

        @SerializedName("CourseTime")
        private String courseTime;
        @SerializedName("Introduce")
        private String introduce;
        @SerializedName("Title")
        private String title;
        @SerializedName("VideoUrl")
        private String videoUrl;
        @SerializedName("ImgUrl")
        private String imgUrl;
        /**
         * Both prices are primitive doubles, so a missing NowPrice or OldPrice reads as 0.0, the
         * same as an explicit zero.
         */
        @SerializedName("NowPrice")
        private double nowPrice;
        @SerializedName("OldPrice")
        private double oldPrice;
        /**
         * Typed as Object like Ext, so a GiveList array arrives as a list of maps, strings or
         * Doubles rather than typed beans.
         */
        @SerializedName("GiveList")
        private Object giveList;
        @SerializedName("PolicyDes")
        private String policyDes;
        @SerializedName("GiveDes")
        private String giveDes;
        @SerializedName("ExTime")
        private String exTime;
        @SerializedName("CourseId")
        private String courseId;
        @SerializedName("ServiceDes")
        private String serviceDes;
        /**
         * Null when Targs is absent; otherwise a list of the strings in order, empty for an empty
         * JSON array.
         */
        @SerializedName("Targs")
        private List<String> targs;
        /**
         * The policy, teacher and service lists reuse element beans nested in
         * CourseDetailGson.DataBean, so their items are parsed with that class's field mapping and
         * any change there changes how this reply is read.
         */
        @SerializedName("PolicyList")
        private List<CourseDetailGson.DataBean.PolicyListBean> policyList;
        @SerializedName("TeacherList")
        private List<CourseDetailGson.DataBean.TeacherListBean> teacherList;
        /**
         * BrotherCourse is an array of the nested type below; ParentCourse is a single object and
         * stays null when the key is absent.
         */
        @SerializedName("BrotherCourse")
        private List<BrotherCourseDTO> brotherCourse;
        @SerializedName("ParentCourse")
        private ParentCourseDTO parentCourse;
        @SerializedName("ServiceList")
        private List<CourseDetailGson.DataBean.ServiceListBean> serviceList;


        public String getCourseTime() {
            return courseTime;
        }

        public void setCourseTime(String courseTime) {
            this.courseTime = courseTime;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public double getNowPrice() {
            return nowPrice;
        }

        public void setNowPrice(double nowPrice) {
            this.nowPrice = nowPrice;
        }

        public double getOldPrice() {
            return oldPrice;
        }

        public void setOldPrice(double oldPrice) {
            this.oldPrice = oldPrice;
        }

        public Object getGiveList() {
            return giveList;
        }

        public void setGiveList(Object giveList) {
            this.giveList = giveList;
        }

        public String getPolicyDes() {
            return policyDes;
        }

        public void setPolicyDes(String policyDes) {
            this.policyDes = policyDes;
        }

        public String getGiveDes() {
            return giveDes;
        }

        public void setGiveDes(String giveDes) {
            this.giveDes = giveDes;
        }

        public String getExTime() {
            return exTime;
        }

        public void setExTime(String exTime) {
            this.exTime = exTime;
        }

        /**
         * TextUtils.isEmpty is true for both null and a zero-length string, so this returns "" in
         * either case and the stored value otherwise, and never null. Example: a reply without
         * CourseId leaves courseId null, and getCourseId() returns "" while the field stays null.
         */
        public String getCourseId() {
            if (TextUtils.isEmpty(courseId)){
                return "";
            }else {
                return courseId;
            }
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getServiceDes() {
            return serviceDes;
        }

        public void setServiceDes(String serviceDes) {
            this.serviceDes = serviceDes;
        }

        public List<String> getTargs() {
            return targs;
        }

        public void setTargs(List<String> targs) {
            this.targs = targs;
        }

        public List<CourseDetailGson.DataBean.PolicyListBean> getPolicyList() {
            return policyList;
        }

        public void setPolicyList(List<CourseDetailGson.DataBean.PolicyListBean> policyList) {
            this.policyList = policyList;
        }

        public List<CourseDetailGson.DataBean.TeacherListBean> getTeacherList() {
            return teacherList;
        }

        public void setTeacherList(List<CourseDetailGson.DataBean.TeacherListBean> teacherList) {
            this.teacherList = teacherList;
        }

        public List<BrotherCourseDTO> getBrotherCourse() {
            return brotherCourse;
        }

        public void setBrotherCourse(List<BrotherCourseDTO> brotherCourse) {
            this.brotherCourse = brotherCourse;
        }

        public ParentCourseDTO getParentCourse() {
            return parentCourse;
        }

        public void setParentCourse(ParentCourseDTO parentCourse) {
            this.parentCourse = parentCourse;
        }

        public List<CourseDetailGson.DataBean.ServiceListBean> getServiceList() {
            return serviceList;
        }

        public void setServiceList(List<CourseDetailGson.DataBean.ServiceListBean> serviceList) {
            this.serviceList = serviceList;
        }

        /**
         * The Share setters assign the capitalised fields without "this." because the parameter
         * names differ from them in case.
         */
        public String getShareTitle() {
            return ShareTitle;
        }

        public void setShareTitle(String shareTitle) {
            ShareTitle = shareTitle;
        }

        public String getShareDescription() {
            return ShareDescription;
        }

        public void setShareDescription(String shareDescription) {
            ShareDescription = shareDescription;
        }

        public String getShareUrl() {
            return ShareUrl;
        }

        public void setShareUrl(String shareUrl) {
            ShareUrl = shareUrl;
        }

        public String getShareThumbnail() {
            return ShareThumbnail;
        }

        public void setShareThumbnail(String shareThumbnail) {
            ShareThumbnail = shareThumbnail;
        }

        public AppletConfigBean getShareConfig() {
            return ShareConfig;
        }

        public void setShareConfig(AppletConfigBean shareConfig) {
            ShareConfig = shareConfig;
        }

        /**
         * Object read from ParentCourse. Its keys are those of BrotherCourseDTO minus oldPrice,
         * LiveId, FirstUpdateTime, isSelect and isNew.
         */
        public static class ParentCourseDTO {
            @SerializedName("CourseId")
            private String courseId;
            @SerializedName("Title")
            private String title;
            @SerializedName("ImgUrl")
            private String imgUrl;
            @SerializedName("Date")
            private String date;
            @SerializedName("NowPrice")
            private double nowPrice;
            /**
             * Primitive, so a missing IsOpenClass reads as false and a missing CourseType as 0.
             */
            @SerializedName("IsOpenClass")
            private boolean isOpenClass;
            @SerializedName("CourseType")
            private int courseType;
            private String Mode;

            /**
             * Same fallback as DataDTO.getCourseId: null and "" both come back as "".
             */
            public String getCourseId() {
                if (TextUtils.isEmpty(courseId)){
                    return "";
                }else {return courseId;}
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            /**
             * This never returns a null reference, even when Date was absent; a missing Date
             * comes back as "".
             */
            public String getDate() {
                return date == null ? "" : date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public double getNowPrice() {
                return nowPrice;
            }

            public void setNowPrice(double nowPrice) {
                this.nowPrice = nowPrice;
            }

            public boolean isIsOpenClass() {
                return isOpenClass;
            }

            public void setIsOpenClass(boolean isOpenClass) {
                this.isOpenClass = isOpenClass;
            }

            public int getCourseType() {
                return courseType;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            public String getMode() {
                return Mode;
            }

            public void setMode(String mode) {
                Mode = mode;
            }
        }

        /**
         * One entry of the BrotherCourse array. isSelect and isNew have no annotation, so Gson
         * fills them only from keys spelled exactly that way; otherwise they start false and
         * change only through setSelect and setNew.
         */
        public static class BrotherCourseDTO {
            @SerializedName("CourseId")
            private String courseId;
            @SerializedName("Title")
            private String title;
            @SerializedName("ImgUrl")
            private String imgUrl;
            @SerializedName("Date")
            private String date;
            @SerializedName("NowPrice")
            private double nowPrice;
            /**
             * Unannotated and in lower camel case, so under default naming Gson reads it from a
             * key spelled oldPrice, not the OldPrice key that DataDTO uses. Without such a key it
             * stays 0.0.
             */
            private double oldPrice;
            @SerializedName("IsOpenClass")
            private boolean isOpenClass;
            @SerializedName("CourseType")
            private int courseType;
            /**
             * Mode, LiveId and FirstUpdateTime are matched by their field names as spelled. The
             * last two are primitives, so missing keys give 0.
             */
            private String Mode;
            private int LiveId;//直播课所需的直播id
            private long FirstUpdateTime;//直播申购课所需时间戳
            private boolean isSelect;
            private boolean isNew;

            /**
             * Null or empty CourseId comes back as "", as in the other two courseId getters.
             */
            public String getCourseId() {
                if (TextUtils.isEmpty(courseId)){
                    return "";
                }else {
                    return courseId;
                }
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            /**
             * Unlike ParentCourseDTO.getDate, this returns the field as stored, so a missing Date
             * comes back as null.
             */
            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public double getNowPrice() {
                return nowPrice;
            }

            public void setNowPrice(double nowPrice) {
                this.nowPrice = nowPrice;
            }

            public double getOldPrice() {
                return oldPrice;
            }

            public void setOldPrice(double oldPrice) {
                this.oldPrice = oldPrice;
            }

            public boolean isIsOpenClass() {
                return isOpenClass;
            }

            public void setIsOpenClass(boolean isOpenClass) {
                this.isOpenClass = isOpenClass;
            }

            public int getCourseType() {
                return courseType;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            public String getMode() {
                return Mode;
            }

            public void setMode(String mode) {
                Mode = mode;
            }

            public int getLiveId() {
                return LiveId;
            }

            public void setLiveId(int liveId) {
                LiveId = liveId;
            }

            public long getFirstUpdateTime() {
                return FirstUpdateTime;
            }

            public void setFirstUpdateTime(long firstUpdateTime) {
                FirstUpdateTime = firstUpdateTime;
            }

            /**
             * These flag accessors change the object in place, so every holder of this same entry
             * sees the new value.
             */
            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public boolean isNew() {
                return isNew;
            }

            public void setNew(boolean aNew) {
                isNew = aNew;
            }
        }
    }
}
