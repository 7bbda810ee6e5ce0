/*
 * Gson data holders for a detail reply: an envelope of Code, Message, Data, Ext and Total, where
 * Data describes one item with prices, trial values, a price-activity block, share fields and a
 * list of child entries. No field carries @SerializedName, so under Gson's default naming each
 * JSON key must be spelled exactly like its field, case included. Gson fills the fields by
 * reflection, and every accessor simply reads or replaces one field, with no checks, defaults or
 * derived values. A missing object, string or list therefore reads as null, and a missing number
 * or flag as 0 or false. Some nested element types are borrowed from LiveDetailGsonBean,
 * SpecialLiveDetailsGsonBean and LDemoDetailsListGson.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

/**
 * Unlike LDemoDetailsGson, Message and Ext are typed String here. A JSON string or null reads
 * directly and a number or boolean is read as its text, but a JSON object or array under either
 * key makes Gson's parsing fail with a JsonSyntaxException.
 */
public class LDemoDetailsGson2 {

    private String Code;
    private String Message;
    private DataBean Data;
    private String Ext;
    /**
     * Primitive, so a reply without Total gives 0.
     */
    private int Total;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public String getExt() {
        return Ext;
    }

    public void setExt(String ext) {
        Ext = ext;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    /**
     * Payload object. Price and OriginalPrice are primitive doubles, 0.0 when missing.
     * PriceActivity carries a second price pair of its own, and nothing in this class chooses
     * between the two.
     */
    public static class DataBean {

        private String Id;
        private String Introduce;
        private String Pic;
        private String Title;
        private double Price;
        private double OriginalPrice;
        /**
         * Reuses the nested bean of LiveDetailGsonBean.DataBean, so the keys inside TrailActive
         * follow that class's mapping.
         */
        private LiveDetailGsonBean.DataBean.TrailActiveBean TrailActive;
        /**
         * Enrollment, TrialSurplusDay and TrialState are ints, and IsReservation and Open are
         * booleans, so missing keys read as 0 or false.
         */
        private int Enrollment;
        private boolean IsReservation;
        /**
         * Each list is null when its key is absent and a list, possibly empty, when present. The
         * getter hands back that same list, so changes made through it are seen by every later
         * reader of this bean.
         */
        private List<String> HeadPortrait;
        private List<String> Tag;
        private List<ChildSpecialLiveDetailsBean> ChildSpecialLiveDetails;
        private PriceActivityBean PriceActivity;
        private String TrialTip;
        private int TrialSurplusDay;
        private int TrialState;
        private boolean Open;
        /**
         * Date, Name and Teacher stay plain strings; no format is checked or converted here.
         */
        private String Date;
        private String Name;
        private String Teacher;
        private List<String> FeedbackOption;
        /**
         * Share fields are matched by exact key, so this reply must use ShareLink, not the
         * ShareUrl key that LDemoDetailsGson reads.
         */
        private String ShareLink;
        private String ShareTitle;
        private String ShareThumbnail;
        private String ShareDescription;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getIntroduce() {
            return Introduce;
        }

        public void setIntroduce(String introduce) {
            Introduce = introduce;
        }

        public String getPic() {
            return Pic;
        }

        public void setPic(String pic) {
            Pic = pic;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double price) {
            Price = price;
        }

        public double getOriginalPrice() {
            return OriginalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            OriginalPrice = originalPrice;
        }

        public LiveDetailGsonBean.DataBean.TrailActiveBean getTrailActive() {
            return TrailActive;
        }

        public void setTrailActive(LiveDetailGsonBean.DataBean.TrailActiveBean trailActive) {
            TrailActive = trailActive;
        }

        public int getEnrollment() {
            return Enrollment;
        }

        public void setEnrollment(int enrollment) {
            Enrollment = enrollment;
        }

        /**
         * Boolean accessors are named after their fields: IsReservation gives isIsReservation here
         * but isReservation in ChildSpecialLiveDetailsBean, so callers must use the name of the
         * class at hand.
         */
        public boolean isIsReservation() {
            return IsReservation;
        }

        public void setIsReservation(boolean isReservation) {
            IsReservation = isReservation;
        }

        public List<String> getHeadPortrait() {
            return HeadPortrait;
        }

        public void setHeadPortrait(List<String> headPortrait) {
            HeadPortrait = headPortrait;
        }

        public List<String> getTag() {
            return Tag;
        }

        public void setTag(List<String> tag) {
            Tag = tag;
        }

        public List<ChildSpecialLiveDetailsBean> getChildSpecialLiveDetails() {
            return ChildSpecialLiveDetails;
        }

        public void setChildSpecialLiveDetails(List<ChildSpecialLiveDetailsBean> childSpecialLiveDetails) {
            ChildSpecialLiveDetails = childSpecialLiveDetails;
        }

        public PriceActivityBean getPriceActivity() {
            return PriceActivity;
        }

        public void setPriceActivity(PriceActivityBean priceActivity) {
            PriceActivity = priceActivity;
        }

        public String getTrialTip() {
            return TrialTip;
        }

        public void setTrialTip(String trialTip) {
            TrialTip = trialTip;
        }

        public int getTrialSurplusDay() {
            return TrialSurplusDay;
        }

        public void setTrialSurplusDay(int trialSurplusDay) {
            TrialSurplusDay = trialSurplusDay;
        }

        public int getTrialState() {
            return TrialState;
        }

        public void setTrialState(int trialState) {
            TrialState = trialState;
        }

        public boolean isOpen() {
            return Open;
        }

        public void setOpen(boolean open) {
            Open = open;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String date) {
            Date = date;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getTeacher() {
            return Teacher;
        }

        public void setTeacher(String teacher) {
            Teacher = teacher;
        }

        public List<String> getFeedbackOption() {
            return FeedbackOption;
        }

        public void setFeedbackOption(List<String> feedbackOption) {
            FeedbackOption = feedbackOption;
        }

        public String getShareLink() {
            return ShareLink;
        }

        public void setShareLink(String shareLink) {
            ShareLink = shareLink;
        }

        public String getShareTitle() {
            return ShareTitle;
        }

        public void setShareTitle(String shareTitle) {
            ShareTitle = shareTitle;
        }

        public String getShareThumbnail() {
            return ShareThumbnail;
        }

        public void setShareThumbnail(String shareThumbnail) {
            ShareThumbnail = shareThumbnail;
        }

        public String getShareDescription() {
            return ShareDescription;
        }

        public void setShareDescription(String shareDescription) {
            ShareDescription = shareDescription;
        }

        /**
         * One entry of ChildSpecialLiveDetails. flag and liveBean are filled only from keys
         * spelled exactly flag and liveBean; otherwise they start false and null and change only
         * through setFlag and setLiveBean.
         */
        public static class ChildSpecialLiveDetailsBean {

            private String Id;
            private String Title;
            private double Price;
            private double OriginalPrice;
            /**
             * Selected is an int and State a string; neither is interpreted in this class.
             */
            private int Selected;
            private boolean Open;
            private String State;
            private int TrialState;
            private int TrialSurplusDay;
            private boolean IsReservation;
            private int TypeId;
            private String TrialTip;
            private boolean flag;
            private LDemoDetailsListGson.DataBean.LiveItemBean.LiveColumnsBean liveBean;
            /**
             * LiveTypes has a getter but no setter. Gson writes the field directly by reflection,
             * so parsing still fills it, while other code can only read the list or change the
             * returned list itself.
             */
            private List<SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean> LiveTypes;

            public List<SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean> getLiveTypes() {
                return LiveTypes;
            }

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String title) {
                Title = title;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double price) {
                Price = price;
            }

            public double getOriginalPrice() {
                return OriginalPrice;
            }

            public void setOriginalPrice(double originalPrice) {
                OriginalPrice = originalPrice;
            }

            public int getSelected() {
                return Selected;
            }

            public void setSelected(int selected) {
                Selected = selected;
            }

            public boolean isOpen() {
                return Open;
            }

            public void setOpen(boolean open) {
                Open = open;
            }

            public String getState() {
                return State;
            }

            public void setState(String state) {
                State = state;
            }

            public int getTrialState() {
                return TrialState;
            }

            public void setTrialState(int trialState) {
                TrialState = trialState;
            }

            public int getTrialSurplusDay() {
                return TrialSurplusDay;
            }

            public void setTrialSurplusDay(int trialSurplusDay) {
                TrialSurplusDay = trialSurplusDay;
            }

            public boolean isReservation() {
                return IsReservation;
            }

            public void setReservation(boolean reservation) {
                IsReservation = reservation;
            }

            public int getTypeId() {
                return TypeId;
            }

            public void setTypeId(int typeId) {
                TypeId = typeId;
            }

            public String getTrialTip() {
                return TrialTip;
            }

            public void setTrialTip(String trialTip) {
                TrialTip = trialTip;
            }

            public boolean isFlag() {
                return flag;
            }

            public void setFlag(boolean flag) {
                this.flag = flag;
            }


            public LDemoDetailsListGson.DataBean.LiveItemBean.LiveColumnsBean getLiveBean() {
                return liveBean;
            }

            public void setLiveBean(LDemoDetailsListGson.DataBean.LiveItemBean.LiveColumnsBean liveBean) {
                this.liveBean = liveBean;
            }
        }

        /**
         * Price-activity block with its own Price and OriginalPrice pair. StartTime and EndTime
         * are kept as raw strings and CountDown as an int that reads 0 when missing; no unit or
         * format is applied here.
         */
        public static class PriceActivityBean {

            private double Price;
            private double OriginalPrice;
            private String EndTime;
            private String StartTime;
            private int CountDown;

            public double getPrice() {
                return Price;
            }

            public void setPrice(double price) {
                Price = price;
            }

            public double getOriginalPrice() {
                return OriginalPrice;
            }

            public void setOriginalPrice(double originalPrice) {
                OriginalPrice = originalPrice;
            }

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String endTime) {
                EndTime = endTime;
            }

            public String getStartTime() {
                return StartTime;
            }

            public void setStartTime(String startTime) {
                StartTime = startTime;
            }

            public int getCountDown() {
                return CountDown;
            }

            public void setCountDown(int countDown) {
                CountDown = countDown;
            }
        }
    }
}
