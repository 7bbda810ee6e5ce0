/*
 * Holds one response as a tree of plain mutable objects: a top-level wrapper with a text status
 * code, a message, a total count and one DataBean. The DataBean carries scalar details, a
 * PriceBean, a TrailActiveBean, a share config object and four lists of nested item types. No
 * method here computes, validates or converts anything; each getter returns the field as stored
 * and each setter overwrites it, so every value, including nulls and defaults, comes from whoever
 * fills the object. Every class in the tree implements Serializable, so a filled tree can go
 * through Java serialization, provided the objects its fields reference can too.
 */
package com.belraren.bean.gsonbean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field here or in any nested class changes that value, and bytes written
 * before the change will then fail to deserialize with an InvalidClassException.
 */
public class LiveDetailGsonBean implements Serializable {

    /**
     * Kept as a String rather than a number, so callers must compare it as text, for example with
     * equals, not ==. It stays null until something sets it.
     */
    private String Code;
    /**
     * Null until set. Every read of a detail field must go through getData() first, so callers
     * need a null check before chaining into DataBean getters.
     */
    private DataBean Data;
    private String Message;
    /**
     * A primitive int, so an object that never had Total set reports 0, the same as an explicit
     * zero; callers cannot tell "absent" from "none".
     */
    private int Total;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    /**
     * Declared static, so instances can be created on their own without an enclosing
     * LiveDetailGsonBean. Reflection-based mappers and Java serialization both need this to build
     * the nested object directly.
     */
    public static class DataBean implements Serializable{

        /**
         * Numeric here, while the Id fields of the nested item beans below are Strings, so an id
         * copied between them needs an explicit conversion.
         */
        private int Id;
        private String TypeId;
        private String Gid;
        private String Title;
        private String Notice;
        private String Introduce;
        private String Description;
        private String Picture;
        private String BigPicture;
        private String StartPicture;
        private String EndPicture;
        /**
         * Stored as free text; nothing in this class parses it or checks its units or format.
         */
        private String Duration;
        /**
         * Three independent source fields; nothing here picks between Video, Video2 and Video3 or
         * falls back from one to another when a value is null.
         */
        private String Video;
        private String Video2;
        private String Video3;
        private boolean Shows;
        /**
         * StartTime and EndTime are plain Strings; no code here parses them or checks that the
         * start comes before the end.
         */
        private String StartTime;
        private String EndTime;
        private String LiveState;
        private String Link;
        private String ChatRooms;
        private String Teacher;
        private int TeacherId;
        private String TeacherTitle;
        private String TeacherHeadPortrait;
        private String TeacherIntroduce;
        /**
         * Separate from TeacherIntroduce; the two fields are set and read independently and
         * nothing keeps them in step.
         */
        private String TeacherIntroduction;
        private String Privilege;
        private String AddTime;
        private int LookCount;
        private int Sort;
        /**
         * The field is IsBuy, but the accessors are isBuy/setBuy. JavaBeans introspection
         * therefore sees a property named "buy", while field-based reflection sees "IsBuy".
         * Renaming either side changes what each approach matches.
         */
        private boolean IsBuy;
        private boolean State;
        private boolean IsOpen;
        private boolean IsVip;
        /**
         * Not linked to PriceActivity.CountDown; the two counters are stored separately and
         * neither setter updates the other.
         */
        private int CountDown;
        /**
         * Holds its own Price, OriginalPrice, CountDown and time window, which duplicate names on
         * DataBean. Values are stored independently, so a caller must choose which copy to read.
         */
        private PriceBean PriceActivity;
        /**
         * A binary double, so decimal amounts are not exact; for example 0.1 + 0.2 evaluates to
         * 0.30000000000000004. Any sum or comparison of prices needs rounding.
         */
        private double Price;
        private double OriginalPrice;
        private int TrialState;
        private int TrialSurplusDay;
        private String TrialTip;
        /**
         * The only lowercase field in DataBean. Its getter isLiveDemo() shares the field's name,
         * and the setter is setLiveDemo, so bean introspection sees a property called "liveDemo".
         */
        private boolean isLiveDemo;
        private TrailActiveBean TrailActive;
        private int AdInterval;
        private int AdDuration;
        private boolean IsFocusOn;
        private boolean IsReservation;
        private boolean IsPopup;
        /**
         * Has an isTask() reader but no setter in this class. It can therefore only change through
         * direct field access, such as reflection or Java deserialization.
         */
        private boolean Task;
        private boolean TaskComplete;
        /**
         * Null by default, not empty; callers iterating it must check for null first.
         */
        private List<String> FeedbackOption;
        private boolean IsScoring;
        private String ShareTitle;
        private String ShareDescription;
        private String ShareThumbnail;
        private AppletConfigBean ShareConfig;
        /**
         * All four lists start as null and are never created here. Their getters hand back the
         * stored list itself, so a caller that adds or removes elements through the returned
         * reference changes this bean.
         */
        private List<RecommendProductBean> RecommendProduct;
        private List<BookListBean> BookList;
        private List<LiveCourseBean> LiveCourse;
        private List<ClassesListBean> ClassesList;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getTypeId() {
            return TypeId;
        }

        public void setTypeId(String TypeId) {
            this.TypeId = TypeId;
        }

        public String getGid() {
            return Gid;
        }

        public void setGid(String Gid) {
            this.Gid = Gid;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getNotice() {
            return Notice;
        }

        public void setNotice(String Notice) {
            this.Notice = Notice;
        }

        public String getIntroduce() {
            return Introduce;
        }

        public void setIntroduce(String Introduce) {
            this.Introduce = Introduce;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getPicture() {
            return Picture;
        }

        public void setPicture(String Picture) {
            this.Picture = Picture;
        }

        public String getBigPicture() {
            return BigPicture;
        }

        public void setBigPicture(String BigPicture) {
            this.BigPicture = BigPicture;
        }

        public String getStartPicture() {
            return StartPicture;
        }

        public void setStartPicture(String StartPicture) {
            this.StartPicture = StartPicture;
        }

        public String getEndPicture() {
            return EndPicture;
        }

        public void setEndPicture(String EndPicture) {
            this.EndPicture = EndPicture;
        }

        public String getDuration() {
            return Duration;
        }

        public void setDuration(String Duration) {
            this.Duration = Duration;
        }

        public String getVideo() {
            return Video;
        }

        public void setVideo(String Video) {
            this.Video = Video;
        }

        public String getVideo2() {
            return Video2;
        }

        public void setVideo2(String Video2) {
            this.Video2 = Video2;
        }

        public String getVideo3() {
            return Video3;
        }

        public void setVideo3(String Video3) {
            this.Video3 = Video3;
        }

        public boolean isShows() {
            return Shows;
        }

        public void setShows(boolean Shows) {
            this.Shows = Shows;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getLiveState() {
            return LiveState;
        }

        public void setLiveState(String LiveState) {
            this.LiveState = LiveState;
        }

        public String getLink() {
            return Link;
        }

        public void setLink(String Link) {
            this.Link = Link;
        }

        public String getChatRooms() {
            return ChatRooms;
        }

        public void setChatRooms(String ChatRooms) {
            this.ChatRooms = ChatRooms;
        }

        public String getTeacher() {
            return Teacher;
        }

        public void setTeacher(String Teacher) {
            this.Teacher = Teacher;
        }

        public int getTeacherId() {
            return TeacherId;
        }

        public void setTeacherId(int TeacherId) {
            this.TeacherId = TeacherId;
        }

        public String getTeacherTitle() {
            return TeacherTitle;
        }

        public void setTeacherTitle(String TeacherTitle) {
            this.TeacherTitle = TeacherTitle;
        }

        public String getTeacherHeadPortrait() {
            return TeacherHeadPortrait;
        }

        public void setTeacherHeadPortrait(String TeacherHeadPortrait) {
            this.TeacherHeadPortrait = TeacherHeadPortrait;
        }

        public String getTeacherIntroduce() {
            return TeacherIntroduce;
        }

        public void setTeacherIntroduce(String TeacherIntroduce) {
            this.TeacherIntroduce = TeacherIntroduce;
        }

        public String getTeacherIntroduction() {
            return TeacherIntroduction;
        }

        public void setTeacherIntroduction(String TeacherIntroduction) {
            this.TeacherIntroduction = TeacherIntroduction;
        }

        public String getPrivilege() {
            return Privilege;
        }

        public void setPrivilege(String Privilege) {
            this.Privilege = Privilege;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public int getLookCount() {
            return LookCount;
        }

        public void setLookCount(int LookCount) {
            this.LookCount = LookCount;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        /**
         * Maps the IsBuy field to a property named "buy", as noted on the field. setBuy assigns
         * IsBuy without a this prefix, which works because the parameter has a different name.
         */
        public boolean isBuy() {
            return IsBuy;
        }

        public void setBuy(boolean Buy) {
            IsBuy = Buy;
        }

        public boolean isState() {
            return State;
        }

        public void setState(boolean State) {
            this.State = State;
        }

        public boolean isOpen() {
            return IsOpen;
        }

        /**
         * The parameter is lower-case "open", so the bare assignment targets the IsOpen field and
         * not the parameter itself.
         */
        public void setOpen(boolean open) {
            IsOpen = open;
        }

        public boolean isVip() {
            return IsVip;
        }

        public void setVip(boolean vip) {
            IsVip = vip;
        }

        /**
         * Read-only access to Task; see the field note on how it gets its value.
         */
        public boolean isTask() {
            return Task;
        }

        public boolean isTaskComplete() {
            return TaskComplete;
        }

        public void setTaskComplete(boolean taskComplete) {
            TaskComplete = taskComplete;
        }

        public int getCountDown() {
            return CountDown;
        }

        public void setCountDown(int CountDown) {
            this.CountDown = CountDown;
        }

        public PriceBean getPriceActivity() {
            return PriceActivity;
        }

        /**
         * The setter stores the given PriceBean reference, not a copy, so later changes to that
         * PriceBean through another reference show up here.
         */
        public void setPriceActivity(PriceBean priceActivity) {
            PriceActivity = priceActivity;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public double getOriginalPrice() {
            return OriginalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            OriginalPrice = originalPrice;
        }

        public int getTrialState() {
            return TrialState;
        }

        public void setTrialState(int TrialState) {
            this.TrialState = TrialState;
        }

        public int getTrialSurplusDay() {
            return TrialSurplusDay;
        }

        public void setTrialSurplusDay(int TrialSurplusDay) {
            this.TrialSurplusDay = TrialSurplusDay;
        }

        public String getTrialTip() {
            return TrialTip;
        }

        public void setTrialTip(String TrialTip) {
            this.TrialTip = TrialTip;
        }

        /**
         * Same identifier as the field, which is legal because Java keeps method and field names
         * in separate namespaces.
         */
        public boolean isLiveDemo() {
            return isLiveDemo;
        }

        public void setLiveDemo(boolean liveDemo) {
            isLiveDemo = liveDemo;
        }

        public TrailActiveBean getTrailActive() {
            return TrailActive;
        }

        public void setTrailActive(TrailActiveBean trailActive) {
            TrailActive = trailActive;
        }

        public int getAdInterval() {
            return AdInterval;
        }

        public void setAdInterval(int AdInterval) {
            this.AdInterval = AdInterval;
        }

        public int getAdDuration() {
            return AdDuration;
        }

        public void setAdDuration(int AdDuration) {
            this.AdDuration = AdDuration;
        }


        public boolean isFocusOn() {
            return IsFocusOn;
        }

        public void setFocusOn(boolean focusOn) {
            this.IsFocusOn = focusOn;
        }

        public boolean isReservation() {
            return IsReservation;
        }

        public void setReservation(boolean reservation) {
            IsReservation = reservation;
        }

        public boolean isPopup() {
            return IsPopup;
        }

        public void setPopup(boolean popup) {
            IsPopup = popup;
        }

        /**
         * Returns the stored list reference itself, or null if never set.
         */
        public List<String> getFeedbackOption() {
            return FeedbackOption;
        }

        /**
         * Stores the caller's list directly; later changes the caller makes to that list are
         * visible through this bean.
         */
        public void setFeedbackOption(List<String> feedbackOption) {
            FeedbackOption = feedbackOption;
        }

        public boolean isScoring() {
            return IsScoring;
        }

        public void setScoring(boolean scoring) {
            IsScoring = scoring;
        }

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

        public String getShareThumbnail() {
            return ShareThumbnail;
        }

        public void setShareThumbnail(String shareThumbnail) {
            ShareThumbnail = shareThumbnail;
        }

        /**
         * Returns the AppletConfigBean as stored, null until set. Java serialization of DataBean
         * also needs this object's class to be Serializable whenever the field is non-null.
         */
        public AppletConfigBean getShareConfig() {
            return ShareConfig;
        }

        public void setShareConfig(AppletConfigBean shareConfig) {
            ShareConfig = shareConfig;
        }

        public List<RecommendProductBean> getRecommendProduct() {
            return RecommendProduct;
        }

        /**
         * Stores the given list as is; for Java serialization the runtime list class and its
         * elements must be serializable, as ArrayList holding these beans is.
         */
        public void setRecommendProduct(List<RecommendProductBean> RecommendProduct) {
            this.RecommendProduct = RecommendProduct;
        }

        public List<BookListBean> getBookList() {
            return BookList;
        }

        public void setBookList(List<BookListBean> BookList) {
            this.BookList = BookList;
        }

        public List<LiveCourseBean> getLiveCourse() {
            return LiveCourse;
        }

        public void setLiveCourse(List<LiveCourseBean> LiveCourse) {
            this.LiveCourse = LiveCourse;
        }

        public List<ClassesListBean> getClassesList() {
            return ClassesList;
        }

        public void setClassesList(List<ClassesListBean> ClassesList) {
            this.ClassesList = ClassesList;
        }

        /**
         * A static nested value holder with no logic; each field is read and written only through
         * its own getter and setter.
         */
        public static class PriceBean implements Serializable{

            private int CountDown;
            /**
             * Price and OriginalPrice here are independent doubles; nothing enforces that Price is
             * at or below OriginalPrice.
             */
            private double Price;
            private double OriginalPrice;
            /**
             * Time bounds kept as text and never parsed or compared here.
             */
            private String StartTime;
            private String EndTime;

            public int getCountDown() {
                return CountDown;
            }

            public void setCountDown(int CountDown) {
                this.CountDown = CountDown;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public double getOriginalPrice() {
                return OriginalPrice;
            }

            public void setOriginalPrice(double OriginalPrice) {
                this.OriginalPrice = OriginalPrice;
            }

            public String getStartTime() {
                return StartTime;
            }

            public void setStartTime(String StartTime) {
                this.StartTime = StartTime;
            }

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }
        }

        /**
         * Item type for the RecommendProduct list. Unlike DataBean, its Id is a String and its
         * TypeId is an int, so these values are not interchangeable with DataBean's Id without
         * conversion.
         */
        public static class RecommendProductBean implements Serializable{

            private String Id;
            private String Type;
            private int TypeId;
            private String Pic;
            private String Name;
            private String Date;
            private String Mode;
            private String BookMode;
            private double OriginalPrice;
            private double Price;
            private String Distribution;
            private boolean IsBuy;
            /**
             * A third price beside OriginalPrice and Price; no relation among the three is
             * computed or checked here.
             */
            private double FloorPrice;
            private String Tag;
            /**
             * Nested list of the same style of item, null until set; the getter returns the stored
             * reference.
             */
            private List<SubLiveWareBean> SubLiveWare;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public int getTypeId() {
                return TypeId;
            }

            public void setTypeId(int TypeId) {
                this.TypeId = TypeId;
            }

            public String getPic() {
                return Pic;
            }

            public void setPic(String Pic) {
                this.Pic = Pic;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getDate() {
                return Date;
            }

            public void setDate(String Date) {
                this.Date = Date;
            }

            public String getMode() {
                return Mode;
            }

            public void setMode(String Mode) {
                this.Mode = Mode;
            }

            public String getBookMode() {
                return BookMode;
            }

            public void setBookMode(String BookMode) {
                this.BookMode = BookMode;
            }

            public double getOriginalPrice() {
                return OriginalPrice;
            }

            public void setOriginalPrice(double OriginalPrice) {
                this.OriginalPrice = OriginalPrice;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public String getDistribution() {
                return Distribution;
            }

            public void setDistribution(String Distribution) {
                this.Distribution = Distribution;
            }

            /**
             * As on DataBean, the field is IsBuy but the property name seen by bean introspection
             * is "buy".
             */
            public boolean isBuy() {
                return IsBuy;
            }

            public void setBuy(boolean IsBuy) {
                this.IsBuy = IsBuy;
            }

            public double getFloorPrice() {
                return FloorPrice;
            }

            public void setFloorPrice(double FloorPrice) {
                this.FloorPrice = FloorPrice;
            }

            public String getTag() {
                return Tag;
            }

            public void setTag(String Tag) {
                this.Tag = Tag;
            }

            public List<SubLiveWareBean> getSubLiveWare() {
                return SubLiveWare;
            }

            public void setSubLiveWare(List<SubLiveWareBean> SubLiveWare) {
                this.SubLiveWare = SubLiveWare;
            }

            /**
             * Repeats most RecommendProductBean fields but has no FloorPrice, Tag or further
             * sub-list, and adds State and Flag. It is a separate type, so an instance of one
             * cannot be assigned where the other is expected.
             */
            public static class SubLiveWareBean implements Serializable{

                private String Id;
                private String Type;
                private int TypeId;
                private String Pic;
                private String Name;
                private String Date;
                private String Mode;
                private String BookMode;
                private double OriginalPrice;
                private double Price;
                private String Distribution;
                private boolean IsBuy;
                /**
                 * A String here, while DataBean.State is a boolean; code moving a state between
                 * the two types must convert it explicitly.
                 */
                private String State;
                private boolean Flag;

                public String getId() {
                    return Id;
                }

                public void setId(String Id) {
                    this.Id = Id;
                }

                public String getType() {
                    return Type;
                }

                public void setType(String Type) {
                    this.Type = Type;
                }

                public int getTypeId() {
                    return TypeId;
                }

                public void setTypeId(int TypeId) {
                    this.TypeId = TypeId;
                }

                public String getPic() {
                    return Pic;
                }

                public void setPic(String Pic) {
                    this.Pic = Pic;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public String getDate() {
                    return Date;
                }

                public void setDate(String Date) {
                    this.Date = Date;
                }

                public String getMode() {
                    return Mode;
                }

                public void setMode(String Mode) {
                    this.Mode = Mode;
                }

                public String getBookMode() {
                    return BookMode;
                }

                public void setBookMode(String BookMode) {
                    this.BookMode = BookMode;
                }

                public double getOriginalPrice() {
                    return OriginalPrice;
                }

                public void setOriginalPrice(double OriginalPrice) {
                    this.OriginalPrice = OriginalPrice;
                }

                public double getPrice() {
                    return Price;
                }

                public void setPrice(double Price) {
                    this.Price = Price;
                }

                public String getDistribution() {
                    return Distribution;
                }

                public void setDistribution(String Distribution) {
                    this.Distribution = Distribution;
                }

                public boolean isBuy() {
                    return IsBuy;
                }

                public void setBuy(boolean IsBuy) {
                    this.IsBuy = IsBuy;
                }

                public String getState() {
                    return State;
                }

                public void setState(String State) {
                    this.State = State;
                }

                public boolean isFlag() {
                    return Flag;
                }

                public void setFlag(boolean Flag) {
                    this.Flag = Flag;
                }
            }
        }

        /**
         * Same field set as ClassesListBean, but the two are distinct classes, so lists of one
         * cannot be passed where the other is declared.
         */
        public static class BookListBean implements Serializable{

            private String Id;
            private String Type;
            private String Pic;
            /**
             * Stored as double, but the only setter for it takes an int.
             */
            private double OriginalPrice;
            private double Price;
            private String Distribution;
            private String BookMode;
            private String Name;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public String getPic() {
                return Pic;
            }

            public void setPic(String Pic) {
                this.Pic = Pic;
            }

            /**
             * The int argument widens to the double field, so through this setter only whole
             * values can be set, for example 19 stored as 19.0. A fractional amount such as 19.9
             * reaches the field only through field-level assignment, such as reflection or
             * deserialization.
             */
            public void setOriginalPrice(int OriginalPrice) {
                this.OriginalPrice = OriginalPrice;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public String getDistribution() {
                return Distribution;
            }

            public void setDistribution(String Distribution) {
                this.Distribution = Distribution;
            }

            public String getBookMode() {
                return BookMode;
            }

            public void setBookMode(String BookMode) {
                this.BookMode = BookMode;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }

            /**
             * Returns the double field unchanged; a value set through the int setter comes back
             * with a zero fractional part.
             */
            public double getOriginalPrice() {
                return OriginalPrice;
            }
        }

        /**
         * Item type for the LiveCourse list. It uses NowPrice rather than Price and a numeric
         * CourseType, unlike the other item beans, which keep their type as a String.
         */
        public static class LiveCourseBean implements Serializable{

            private String CourseId;
            private int CourseType;
            private String Date;
            private String ImgUrl;
            /**
             * The only price this item carries; there is no original price to compare it against.
             */
            private double NowPrice;
            private String Title;
            private boolean IsOpenClass;

            public String getCourseId() {
                return CourseId;
            }

            public void setCourseId(String CourseId) {
                this.CourseId = CourseId;
            }

            public int getCourseType() {
                return CourseType;
            }

            public void setCourseType(int CourseType) {
                this.CourseType = CourseType;
            }

            public String getDate() {
                return Date;
            }

            public void setDate(String Date) {
                this.Date = Date;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public double getNowPrice() {
                return NowPrice;
            }

            public void setNowPrice(double NowPrice) {
                this.NowPrice = NowPrice;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            /**
             * The field is IsOpenClass, but the accessors name the bean property "openClass".
             */
            public boolean isOpenClass() {
                return IsOpenClass;
            }

            public void setOpenClass(boolean IsOpenClass) {
                this.IsOpenClass = IsOpenClass;
            }


        }

        /**
         * Holds the same fields as BookListBean. Its setOriginalPrice accepts a double, so
         * fractional values can be set here directly.
         */
        public static class ClassesListBean implements Serializable{

            private String Id;
            private String Type;
            private String Pic;
            private double OriginalPrice;
            private double Price;
            private String Distribution;
            private String BookMode;
            private String Name;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public String getPic() {
                return Pic;
            }

            public void setPic(String Pic) {
                this.Pic = Pic;
            }

            public double getOriginalPrice() {
                return OriginalPrice;
            }

            public void setOriginalPrice(double OriginalPrice) {
                this.OriginalPrice = OriginalPrice;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public String getDistribution() {
                return Distribution;
            }

            public void setDistribution(String Distribution) {
                this.Distribution = Distribution;
            }

            public String getBookMode() {
                return BookMode;
            }

            public void setBookMode(String BookMode) {
                this.BookMode = BookMode;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }


        /**
         * Groups trial-related values. Its IsPopup is independent of DataBean.IsPopup, and the two
         * are never synchronised.
         */
        public static class TrailActiveBean implements Serializable{

            private boolean IsPopup;
            private String Title;
            private String ImgUrl;
            /**
             * IsTrail and TrailStatus are ints, not booleans, so callers compare them with numeric
             * values; both read 0 when never set.
             */
            private int IsTrail;
            private int TrailStatus;

            /**
             * Field names mix capitalised and lower-case forms. Any mapping by field name has to
             * match these exact spellings, orgialPrice included.
             */
            private double orgialPrice;
            private int trailTime;

            /**
             * buyPrice, AfterCoupon, couponMoney and trailPrice are stored independently. For
             * example, AfterCoupon is not computed as buyPrice minus couponMoney anywhere here, so
             * each must be set on its own.
             */
            private double buyPrice;
            private double AfterCoupon;
            private double couponMoney;
            private double trailPrice;

            public boolean isPopup() {
                return IsPopup;
            }

            /**
             * The parameter is lower-case "popup", so the bare assignment writes the IsPopup
             * field.
             */
            public void setPopup(boolean popup) {
                IsPopup = popup;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String title) {
                Title = title;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String imgUrl) {
                ImgUrl = imgUrl;
            }

            /**
             * The getter keeps the "Is" prefix because the value is an int; the boolean "is"
             * naming does not apply to it.
             */
            public int getIsTrail() {
                return IsTrail;
            }

            public void setIsTrail(int isTrail) {
                IsTrail = isTrail;
            }

            public double getOrgialPrice() {
                return orgialPrice;
            }

            public void setOrgialPrice(double orgialPrice) {
                this.orgialPrice = orgialPrice;
            }

            public double getBuyPrice() {
                return buyPrice;
            }

            public void setBuyPrice(double buyPrice) {
                this.buyPrice = buyPrice;
            }

            public double getAfterCoupon() {
                return AfterCoupon;
            }

            public void setAfterCoupon(double afterCoupon) {
                AfterCoupon = afterCoupon;
            }

            public double getTrailPrice() {
                return trailPrice;
            }

            public void setTrailPrice(double trailPrice) {
                this.trailPrice = trailPrice;
            }

            public int getTrailStatus() {
                return TrailStatus;
            }

            public void setTrailStatus(int trailStatus) {
                TrailStatus = trailStatus;
            }

            /**
             * Returned as a plain int; this class attaches no unit to it.
             */
            public int getTrailTime() {
                return trailTime;
            }

            public void setTrailTime(int trailTime) {
                this.trailTime = trailTime;
            }

            public double getCouponMoney() {
                return couponMoney;
            }

            public void setCouponMoney(double couponMoney) {
                this.couponMoney = couponMoney;
            }
        }
    }
}
