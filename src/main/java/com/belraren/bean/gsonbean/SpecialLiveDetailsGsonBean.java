/*
 * Holds a live-series detail response: a code, message, extra text and total envelope around one
 * DataBean. DataBean carries the series' title, teacher, prices, trial status, sharing fields and
 * string lists, an optional PriceActivityBean, and a list of LiveTypesBean groups, each holding
 * its own list of LiveBean sessions. LiveBean mixes its data fields with per-item fields such as
 * an adapter reference, an expand flag and an index, all with public setters, so callers can keep
 * list state on the same objects. Apart from getLiveState, every accessor returns or stores its
 * field unchanged; unset fields stay null, 0, 0.0 or false.
 */
package com.belraren.bean.gsonbean;

import app.adapter.ListBaseAdapter;

import java.util.List;

public class SpecialLiveDetailsGsonBean {

    private String Code;
    /**
     * A single DataBean; null until set, so nested reads need a check first.
     */
    private DataBean Data;
    private String Ext;
    private String Message;
    /**
     * int total, so it reads 0 when unset.
     */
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

    /**
     * The series detail. Price and OriginalPrice are doubles here, unlike the String prices in the
     * skill-class beans, so a value such as 99.9 can go straight into arithmetic but carries
     * binary floating-point rounding.
     */
    public static class DataBean {

        private String Date;
        private int Enrollment;
        private String Id;
        private String Introduce;
        /**
         * The field is named IsReservation but its accessors are isReservation and setReservation;
         * code that derives property names from accessors sees reservation, while code that
         * matches on field names sees IsReservation.
         */
        private boolean IsReservation;
        private double OriginalPrice;
        private String Pic;
        private double Price;
        /**
         * A price pair separate from this bean's own Price and OriginalPrice; nothing here copies
         * one into the other, and it is null when unset.
         */
        private PriceActivityBean PriceActivity;
        private String ShareDescription;
        private String ShareLink;
        private String ShareThumbnail;
        private String ShareTitle;
        private String Teacher;
        private String Title;

        /**
         * TrialState and TrialSurplusDay are ints that read 0 when unset, so a missing value looks
         * the same as zero; TrialTip is the String kept beside them.
         */
        private int TrialState;
        private int TrialSurplusDay;
        private String TrialTip;
        /**
         * FeedbackOption, HeadPortrait and Tag are lists of plain strings; each getter returns the
         * stored list itself, and each may be null.
         */
        private List<String> FeedbackOption;
        private List<String> HeadPortrait;
        /**
         * Two levels deep: each LiveTypesBean holds its own LiveBean list, so reaching one session
         * means going through getLiveTypes() and then getLive() on a group.
         */
        private List<LiveTypesBean> LiveTypes;
        private List<String> Tag;
        /**
         * Read through isOpen and written through setOpen; false when unset.
         */
        private boolean Open;//是否开课

        public String getDate() {
            return Date;
        }

        public int getEnrollment() {
            return Enrollment;
        }

        public String getId() {
            return Id;
        }

        public String getIntroduce() {
            return Introduce;
        }

        public boolean isReservation() {
            return IsReservation;
        }

        public boolean isOpen() {
            return Open;
        }

        public double getOriginalPrice() {
            return OriginalPrice;
        }

        public String getPic() {
            return Pic;
        }

        public double getPrice() {
            return Price;
        }

        public PriceActivityBean getPriceActivity() {
            return PriceActivity;
        }

        public String getShareDescription() {
            return ShareDescription;
        }

        public String getShareLink() {
            return ShareLink;
        }

        public String getShareThumbnail() {
            return ShareThumbnail;
        }

        public String getShareTitle() {
            return ShareTitle;
        }

        public String getTeacher() {
            return Teacher;
        }

        public String getTitle() {
            return Title;
        }

        public int getTrialState() {
            return TrialState;
        }

        public int getTrialSurplusDay() {
            return TrialSurplusDay;
        }

        public String getTrialTip() {
            return TrialTip;
        }

        public List<String> getFeedbackOption() {
            return FeedbackOption;
        }

        public List<String> getHeadPortrait() {
            return HeadPortrait;
        }

        public List<LiveTypesBean> getLiveTypes() {
            return LiveTypes;
        }

        public List<String> getTag() {
            return Tag;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public void setEnrollment(int Enrollment) {
            this.Enrollment = Enrollment;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setIntroduce(String Introduce) {
            this.Introduce = Introduce;
        }

        public void setReservation(boolean reservation) {
            IsReservation = reservation;
        }

        public void setOpen(boolean open) {
            Open = open;
        }

        public void setOriginalPrice(double OriginalPrice) {
            this.OriginalPrice = OriginalPrice;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public void setPriceActivity(PriceActivityBean PriceActivity) {
            this.PriceActivity = PriceActivity;
        }

        public void setShareDescription(String ShareDescription) {
            this.ShareDescription = ShareDescription;
        }

        public void setShareLink(String ShareLink) {
            this.ShareLink = ShareLink;
        }

        public void setShareThumbnail(String ShareThumbnail) {
            this.ShareThumbnail = ShareThumbnail;
        }

        public void setShareTitle(String ShareTitle) {
            this.ShareTitle = ShareTitle;
        }

        public void setTeacher(String Teacher) {
            this.Teacher = Teacher;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setTrialState(int TrialState) {
            this.TrialState = TrialState;
        }

        public void setTrialSurplusDay(int TrialSurplusDay) {
            this.TrialSurplusDay = TrialSurplusDay;
        }

        public void setTrialTip(String TrialTip) {
            this.TrialTip = TrialTip;
        }

        public void setFeedbackOption(List<String> FeedbackOption) {
            this.FeedbackOption = FeedbackOption;
        }

        public void setHeadPortrait(List<String> HeadPortrait) {
            this.HeadPortrait = HeadPortrait;
        }

        public void setLiveTypes(List<LiveTypesBean> LiveTypes) {
            this.LiveTypes = LiveTypes;
        }

        public void setTag(List<String> Tag) {
            this.Tag = Tag;
        }

        /**
         * A group of sessions. Count is stored apart from the Live list, so nothing keeps Count
         * equal to getLive().size(); Checked is a plain boolean with a setter and starts false.
         */
        public static class LiveTypesBean {
            private boolean Checked;
            private int Count;
            /**
             * Id and ParentId are ints here, while the DataBean Id is a String, so comparing them
             * needs a conversion.
             */
            private int Id;
            private String Name;
            private int ParentId;
            private List<LiveBean> Live;

            public boolean isChecked() {
                return Checked;
            }

            public int getCount() {
                return Count;
            }

            public int getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }

            public int getParentId() {
                return ParentId;
            }

            public List<LiveBean> getLive() {
                return Live;
            }

            public void setChecked(boolean Checked) {
                this.Checked = Checked;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setParentId(int ParentId) {
                this.ParentId = ParentId;
            }

            public void setLive(List<LiveBean> Live) {
                this.Live = Live;
            }

            /**
             * One session in a group. Besides its data fields it holds adapter, expand and index,
             * which have setters like any other field and default to null, false and 0.
             */
            public static class LiveBean {
                /**
                 * Holds a reference to a ListBaseAdapter; this bean only stores it and never calls
                 * it.
                 */
                private ListBaseAdapter adapter;
                /**
                 * Starts false; setExpand lets callers change it item by item.
                 */
                private boolean expand;
                private String Date;
                private int Id;
                /**
                 * Read through isFree and written through setFree, so the accessor names drop the
                 * Is prefix.
                 */
                private boolean IsFree;
                private int Level;
                /**
                 * Stored as a String and read through getLiveState, which never returns null.
                 */
                private String LiveState;
                private int ParentId;
                private boolean Prepare;
                private int PrepareNum;
                private int Progress;
                private boolean Task;
                private int TaskNum;
                private String Teacher;
                private String Title;
                private String wid;
                /**
                 * Stays 0 until setIndex is called, so a 0 does not show whether it was assigned.
                 */
                private int index;
                private int VodTime;
                private boolean Today;
                private boolean PrepareComplete;    //学前测试是否完成
                private boolean TaskComplete;        //前置任务是否完成
                /**
                 * Read through isCanYuyue and written through setCanYuyue; false when unset.
                 */
                private boolean canYuyue;

                public ListBaseAdapter getAdapter() {
                    return adapter;
                }

                public int getIndex() {
                    return index;
                }

                public boolean isExpand() {
                    return expand;
                }

                public void setExpand(boolean expand) {
                    this.expand = expand;
                }

                public String getDate() {
                    return Date;
                }

                public int getId() {
                    return Id;
                }

                public boolean isFree() {
                    return IsFree;
                }

                public int getLevel() {
                    return Level;
                }

                /**
                 * Concatenating with "" turns an unset LiveState into the four-character string
                 * "null" rather than returning null, while a set value such as "2" comes back as
                 * "2"; calling equals on the result therefore never throws, and an unset state
                 * shows up as "null".
                 */
                public String getLiveState() {
                    return LiveState + "";
                }

                public int getParentId() {
                    return ParentId;
                }

                public boolean isPrepare() {
                    return Prepare;
                }

                public int getPrepareNum() {
                    return PrepareNum;
                }

                public int getProgress() {
                    return Progress;
                }

                public boolean isTask() {
                    return Task;
                }

                public int getTaskNum() {
                    return TaskNum;
                }

                public String getTeacher() {
                    return Teacher;
                }

                public String getTitle() {
                    return Title;
                }

                public String getWid() {
                    return wid;
                }

                public int getVodTime() {
                    return VodTime;
                }

                public boolean isToday() {
                    return Today;
                }

                public void setIndex(int index) {
                    this.index = index;
                }

                public boolean isPrepareComplete() {
                    return PrepareComplete;
                }

                public void setPrepareComplete(boolean prepareComplete) {
                    PrepareComplete = prepareComplete;
                }

                public boolean isTaskComplete() {
                    return TaskComplete;
                }

                public void setTaskComplete(boolean taskComplete) {
                    TaskComplete = taskComplete;
                }

                public boolean isCanYuyue() {
                    return canYuyue;
                }

                public void setCanYuyue(boolean canYuyue) {
                    this.canYuyue = canYuyue;
                }

                public void setAdapter(ListBaseAdapter adapter) {
                    this.adapter = adapter;
                }

                public void setDate(String Date) {
                    this.Date = Date;
                }

                public void setId(int Id) {
                    this.Id = Id;
                }

                public void setToday(boolean today) {
                    Today = today;
                }

                public void setVodTime(int vodTime) {
                    VodTime = vodTime;
                }

                public void setFree(boolean Free) {
                    IsFree = Free;
                }

                public void setLevel(int Level) {
                    this.Level = Level;
                }

                public void setLiveState(String LiveState) {
                    this.LiveState = LiveState;
                }

                public void setParentId(int ParentId) {
                    this.ParentId = ParentId;
                }

                public void setPrepare(boolean Prepare) {
                    this.Prepare = Prepare;
                }

                public void setPrepareNum(int PrepareNum) {
                    this.PrepareNum = PrepareNum;
                }

                public void setProgress(int Progress) {
                    this.Progress = Progress;
                }

                public void setTask(boolean Task) {
                    this.Task = Task;
                }

                public void setTaskNum(int TaskNum) {
                    this.TaskNum = TaskNum;
                }

                public void setTeacher(String Teacher) {
                    this.Teacher = Teacher;
                }

                public void setTitle(String Title) {
                    this.Title = Title;
                }
                public void setWid(String wid) {
                    this.wid = wid;
                }

            }
        }

        /**
         * Price activity block. CountDown is an int and StartTime and EndTime are Strings; nothing
         * here parses the times or checks CountDown against them.
         */
        public static class PriceActivityBean {

            private int CountDown;
            private String EndTime;
            /**
             * Its own OriginalPrice and Price, both doubles that read 0.0 when unset and are
             * independent of the outer DataBean's pair.
             */
            private double OriginalPrice;
            private double Price;
            private String StartTime;

            public int getCountDown() {
                return CountDown;
            }

            public String getEndTime() {
                return EndTime;
            }

            public double getOriginalPrice() {
                return OriginalPrice;
            }

            public double getPrice() {
                return Price;
            }

            public String getStartTime() {
                return StartTime;
            }

            public void setCountDown(int CountDown) {
                this.CountDown = CountDown;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }

            public void setOriginalPrice(double OriginalPrice) {
                this.OriginalPrice = OriginalPrice;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public void setStartTime(String StartTime) {
                this.StartTime = StartTime;
            }
        }
    }
}
