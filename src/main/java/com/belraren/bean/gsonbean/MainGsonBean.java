/*
 * Models one response as a tree of plain mutable objects: the top level holds Code, Message, Total
 * and a single Data object. Data groups one ad block, one live entry, and lists of books, news
 * items and courses. Each class only stores values through setters and hands them back through
 * getters, with no checks, copies or derived values, so a getter always returns whatever was last
 * written. Fields are private, unannotated and capitalized as they stand, so anything that fills
 * them by field name must use exactly that spelling and case. An unset reference reads as null and
 * an unset number or flag as 0 or false.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class MainGsonBean {

    /**
     * The status is held as a String, so checks against it must use equals(); == compares
     * references and can be false for two equal texts built separately.
     */
    private String Code;
    /**
     * Data is a single nested object, not a list. It stays null until setData runs, so a chain
     * such as getData().getLive() throws NullPointerException on an instance that was never
     * filled.
     */
    private DataBean Data;
    private String Message;
    /**
     * A primitive int, so a Total that was never set reads as 0 and cannot be told apart from a
     * real count of zero.
     */
    private int Total;

    public String getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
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

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    /**
     * Groups the sections of the payload: ad and live are single objects, while book, news and
     * course are lists. Any of the five can be null on its own, since only the default constructor
     * exists and no setter fills defaults.
     */
    public static class DataBean {

        private AdBean ad;
        private LiveBean live;
        /**
         * Lists are kept by reference: setBook stores the caller's list and getBook returns that
         * same instance, so changes made through either side show up in this bean.
         */
        private List<BookBean> book;
        private List<NewsBean> news;
        private List<CourseBean> course;

        public AdBean getAd() {
            return ad;
        }

        public LiveBean getLive() {
            return live;
        }

        /**
         * Returns null when setBook was never called, so loops over the result need a null check
         * first.
         */
        public List<BookBean> getBook() {
            return book;
        }

        public List<NewsBean> getNews() {
            return news;
        }

        public List<CourseBean> getCourse() {
            return course;
        }

        public void setAd(AdBean ad) {
            this.ad = ad;
        }

        public void setLive(LiveBean live) {
            this.live = live;
        }

        public void setBook(List<BookBean> book) {
            this.book = book;
        }

        public void setNews(List<NewsBean> news) {
            this.news = news;
        }

        public void setCourse(List<CourseBean> course) {
            this.course = course;
        }

        /**
         * Pairs a list of AdlistBean entries with one separate ClassAdBean. The two nested classes
         * declare the same Pic and Url fields but are distinct types, so an instance of one cannot
         * be assigned where the other is expected.
         */
        public static class AdBean {
            private List<AdlistBean> adlist;
            private ClassAdBean classAd;

            public List<AdlistBean> getAdlist() {
                return adlist;
            }

            public ClassAdBean getClassAd() {
                return classAd;
            }

            public void setAdlist(List<AdlistBean> adlist) {
                this.adlist = adlist;
            }

            public void setClassAd(ClassAdBean classAd) {
                this.classAd = classAd;
            }

            public static class AdlistBean {

                /**
                 * Both values are raw strings with no format or emptiness check, so an empty or
                 * null Url comes back exactly as it was set.
                 */
                private String Pic;
                private String Url;

                public String getPic() {
                    return Pic;
                }

                public String getUrl() {
                    return Url;
                }

                public void setPic(String Pic) {
                    this.Pic = Pic;
                }

                public void setUrl(String Url) {
                    this.Url = Url;
                }
            }

            public static class ClassAdBean {

                private String Pic;
                private String Url;

                public String getPic() {
                    return Pic;
                }

                public String getUrl() {
                    return Url;
                }

                public void setPic(String Pic) {
                    this.Pic = Pic;
                }

                public void setUrl(String Url) {
                    this.Url = Url;
                }
            }
        }

        /**
         * A flat record for one live entry. Every date and time field (Date, Month, StartTime,
         * EndTime, Time) is a String, so ordering or duration math needs parsing first, and a
         * plain string compare orders text, not time.
         */
        public static class LiveBean {

            private String BigPicture;
            private String ChatRooms;
            private String Date;
            private String EndTime;
            /**
             * Id is an int here and in NewsBean but a String in BookBean and CourseBean, so ids
             * from different sections need converting before they can be compared.
             */
            private int Id;
            private String Introduce;
            /**
             * IsBuy, IsVip and Underway are primitive booleans that default to false, so an entry
             * never filled reads the same as one explicitly marked false.
             */
            private boolean IsBuy;
            private boolean IsVip;
            private String LiveState;
            private int LookCount;
            private String Mode;
            private String Month;
            private String Picture;
            /**
             * Price is a binary double, so decimal amounts are not exact: 0.1 + 0.2 gives
             * 0.30000000000000004. Round or format before showing or summing prices.
             */
            private double Price;
            private String Privilege;
            /**
             * The recording address is only stored here; nothing checks that it is set or well
             * formed before it is handed out.
             */
            private String RecordingM3U8Url;
            private String StartTime;
            private String Teacher;
            private int TeacherId;
            private String TeacherIntroduction;
            private String Time;
            private String Title;
            private boolean Underway;
            /**
             * WaresId is a String although Id and TeacherId are ints, so the three identifiers are
             * not interchangeable without conversion.
             */
            private String WaresId;

            public String getBigPicture() {
                return BigPicture;
            }

            public String getChatRooms() {
                return ChatRooms;
            }

            public String getDate() {
                return Date;
            }

            public String getEndTime() {
                return EndTime;
            }

            public int getId() {
                return Id;
            }

            public String getIntroduce() {
                return Introduce;
            }

            public boolean isIsBuy() {
                return IsBuy;
            }

            public boolean isIsVip() {
                return IsVip;
            }

            public String getLiveState() {
                return LiveState;
            }

            public int getLookCount() {
                return LookCount;
            }

            public String getMode() {
                return Mode;
            }

            public String getMonth() {
                return Month;
            }

            public String getPicture() {
                return Picture;
            }

            public double getPrice() {
                return Price;
            }

            public String getPrivilege() {
                return Privilege;
            }

            public String getRecordingM3U8Url() {
                return RecordingM3U8Url;
            }

            public String getStartTime() {
                return StartTime;
            }

            public String getTeacher() {
                return Teacher;
            }

            public int getTeacherId() {
                return TeacherId;
            }

            public String getTeacherIntroduction() {
                return TeacherIntroduction;
            }

            public String getTime() {
                return Time;
            }

            public String getTitle() {
                return Title;
            }

            public boolean isUnderway() {
                return Underway;
            }

            public String getWaresId() {
                return WaresId;
            }

            public void setBigPicture(String BigPicture) {
                this.BigPicture = BigPicture;
            }

            public void setChatRooms(String ChatRooms) {
                this.ChatRooms = ChatRooms;
            }

            public void setDate(String Date) {
                this.Date = Date;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setIntroduce(String Introduce) {
                this.Introduce = Introduce;
            }

            public void setIsBuy(boolean IsBuy) {
                this.IsBuy = IsBuy;
            }

            public void setIsVip(boolean IsVip) {
                this.IsVip = IsVip;
            }

            public void setLiveState(String LiveState) {
                this.LiveState = LiveState;
            }

            public void setLookCount(int LookCount) {
                this.LookCount = LookCount;
            }

            public void setMode(String Mode) {
                this.Mode = Mode;
            }

            public void setMonth(String Month) {
                this.Month = Month;
            }

            public void setPicture(String Picture) {
                this.Picture = Picture;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public void setPrivilege(String Privilege) {
                this.Privilege = Privilege;
            }

            public void setRecordingM3U8Url(String RecordingM3U8Url) {
                this.RecordingM3U8Url = RecordingM3U8Url;
            }

            public void setStartTime(String StartTime) {
                this.StartTime = StartTime;
            }

            public void setTeacher(String Teacher) {
                this.Teacher = Teacher;
            }

            public void setTeacherId(int TeacherId) {
                this.TeacherId = TeacherId;
            }

            public void setTeacherIntroduction(String TeacherIntroduction) {
                this.TeacherIntroduction = TeacherIntroduction;
            }

            public void setTime(String Time) {
                this.Time = Time;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setUnderway(boolean Underway) {
                this.Underway = Underway;
            }

            public void setWaresId(String WaresId) {
                this.WaresId = WaresId;
            }
        }

        /**
         * BookBean and CourseBean declare the same thirteen fields with the same types and
         * accessors, yet share no base class. A field added to one is not seen through the other,
         * and code handling both has to treat them separately.
         */
        public static class BookBean {

            private String BigPic;
            private String Gifts;
            private String Id;
            private boolean IsTrial;
            private String Mode;
            private String Name;
            /**
             * OriginalPrice and Price are independent doubles and nothing ties them together. A
             * discount has to be worked out by the caller, e.g. 99.0 - 79.0 = 20.0, and Price may
             * exceed OriginalPrice if set that way.
             */
            private double OriginalPrice;
            private String Pic;
            /**
             * Popularity is a primitive int, so an entry never filled reads as 0.
             */
            private int Popularity;
            /**
             * PraiseRate and Probability are Strings, not numbers, so any rate they carry must be
             * parsed before arithmetic; this class offers no fallback for a value that fails to
             * parse.
             */
            private String PraiseRate;
            private double Price;
            private String Probability;
            private String Tag;

            public String getBigPic() {
                return BigPic;
            }

            public String getGifts() {
                return Gifts;
            }

            public String getId() {
                return Id;
            }

            public boolean isIsTrial() {
                return IsTrial;
            }

            public String getMode() {
                return Mode;
            }

            public String getName() {
                return Name;
            }

            public double getOriginalPrice() {
                return OriginalPrice;
            }

            public String getPic() {
                return Pic;
            }

            public int getPopularity() {
                return Popularity;
            }

            public String getPraiseRate() {
                return PraiseRate;
            }

            public double getPrice() {
                return Price;
            }

            public String getProbability() {
                return Probability;
            }

            public String getTag() {
                return Tag;
            }

            public void setBigPic(String BigPic) {
                this.BigPic = BigPic;
            }

            public void setGifts(String Gifts) {
                this.Gifts = Gifts;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public void setIsTrial(boolean IsTrial) {
                this.IsTrial = IsTrial;
            }

            public void setMode(String Mode) {
                this.Mode = Mode;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setOriginalPrice(double OriginalPrice) {
                this.OriginalPrice = OriginalPrice;
            }

            public void setPic(String Pic) {
                this.Pic = Pic;
            }

            public void setPopularity(int Popularity) {
                this.Popularity = Popularity;
            }

            public void setPraiseRate(String PraiseRate) {
                this.PraiseRate = PraiseRate;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public void setProbability(String Probability) {
                this.Probability = Probability;
            }

            public void setTag(String Tag) {
                this.Tag = Tag;
            }
        }

        /**
         * Although its fields match BookBean one for one, a List<CourseBean> cannot be passed
         * where a List<BookBean> is expected, because Java generics are invariant and the two
         * classes are unrelated.
         */
        public static class CourseBean {

            private String BigPic;
            private String Gifts;
            private String Id;
            private boolean IsTrial;
            private String Mode;
            private String Name;
            private double OriginalPrice;
            private String Pic;
            private int Popularity;
            private String PraiseRate;
            private double Price;
            private String Probability;
            private String Tag;

            public String getBigPic() {
                return BigPic;
            }

            public String getGifts() {
                return Gifts;
            }

            public String getId() {
                return Id;
            }

            public boolean isIsTrial() {
                return IsTrial;
            }

            public String getMode() {
                return Mode;
            }

            public String getName() {
                return Name;
            }

            public double getOriginalPrice() {
                return OriginalPrice;
            }

            public String getPic() {
                return Pic;
            }

            public int getPopularity() {
                return Popularity;
            }

            public String getPraiseRate() {
                return PraiseRate;
            }

            public double getPrice() {
                return Price;
            }

            public String getProbability() {
                return Probability;
            }

            public String getTag() {
                return Tag;
            }

            public void setBigPic(String BigPic) {
                this.BigPic = BigPic;
            }

            public void setGifts(String Gifts) {
                this.Gifts = Gifts;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public void setIsTrial(boolean IsTrial) {
                this.IsTrial = IsTrial;
            }

            public void setMode(String Mode) {
                this.Mode = Mode;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setOriginalPrice(double OriginalPrice) {
                this.OriginalPrice = OriginalPrice;
            }

            public void setPic(String Pic) {
                this.Pic = Pic;
            }

            public void setPopularity(int Popularity) {
                this.Popularity = Popularity;
            }

            public void setPraiseRate(String PraiseRate) {
                this.PraiseRate = PraiseRate;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public void setProbability(String Probability) {
                this.Probability = Probability;
            }

            public void setTag(String Tag) {
                this.Tag = Tag;
            }
        }

        /**
         * One news item. Click is a primitive int that reads 0 when unset, while Hot is kept as
         * text, so a flag-like value there has to be compared as a String rather than tested as a
         * boolean.
         */
        public static class NewsBean {

            private String Bindings;
            private int Click;
            private String Date;
            private String Hot;
            private int Id;
            private String Time;
            private String Title;
            /**
             * Url is stored as given, with no check that it is present or valid.
             */
            private String Url;

            public String getBindings() {
                return Bindings;
            }

            public int getClick() {
                return Click;
            }

            public String getDate() {
                return Date;
            }

            public String getHot() {
                return Hot;
            }

            public int getId() {
                return Id;
            }

            public String getTime() {
                return Time;
            }

            public String getTitle() {
                return Title;
            }

            public String getUrl() {
                return Url;
            }

            public void setBindings(String Bindings) {
                this.Bindings = Bindings;
            }

            public void setClick(int Click) {
                this.Click = Click;
            }

            public void setDate(String Date) {
                this.Date = Date;
            }

            public void setHot(String Hot) {
                this.Hot = Hot;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setTime(String Time) {
                this.Time = Time;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }
        }
    }
}
