/*
 * Holds a JSON result in the same Code, Data, Ext, Message and Total envelope used elsewhere. Here
 * Data is a single object carrying two nested records, ReVideo and Exam. No field has
 * @SerializedName, so under Gson's default naming each field name, capitals and underscores
 * included, must equal its JSON key, and renaming a field silently drops its value. Any missing
 * key leaves its field at null, 0 or false, except TestType, which keeps its initial 1. The
 * accessors only read and write fields; the two rate setters are the only ones whose parameter
 * type differs from the field's.
 */
package com.belraren.bean.gsonbean;

public class LastRecordGson {

    /**
     * These field names are the JSON keys, so they stay capitalized. Because each setter's
     * parameter has the same name as its field, the setters need this.
     */
    private String Code;
    private DataBean Data;
    private String Ext;
    private String Message;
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

    public String getExt() {
        return Ext;
    }

    public void setExt(String Ext) {
        this.Ext = Ext;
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

    public static class DataBean {

        /**
         * Either record can be null when the JSON omits or nulls its key, so callers must check
         * each one before use.
         */
        private ReVideoBean ReVideo;
        private ExamBean Exam;

        public ReVideoBean getReVideo() {
            return ReVideo;
        }

        public void setReVideo(ReVideoBean ReVideo) {
            this.ReVideo = ReVideo;
        }

        public ExamBean getExam() {
            return Exam;
        }

        public void setExam(ExamBean Exam) {
            this.Exam = Exam;
        }

        /**
         * A video record. Keys such as FlightName, VtyId and PlayeTime are matched by exact
         * spelling, so the fields must keep those names as written.
         */
        public static class ReVideoBean {

            private String Uid;
            private String CoursePic;
            /**
             * Fid and VtyId are ints while Uid, Vid and Wid are Strings. A JSON value with a
             * fraction in an int field fails the parse.
             */
            private int Fid;
            /**
             * Date and AddTime stay as raw strings, with no date parsing here.
             */
            private String Date;
            private String FlightName;
            private String AddTime;
            private String Type;
            private int PlayeTime;
            private int VtyId;
            private String Title;
            private boolean Show;
            private String Vid;
            private String Wid;

            public String getUid() {
                return Uid;
            }

            public void setUid(String Uid) {
                this.Uid = Uid;
            }

            public String getCoursePic() {
                return CoursePic;
            }

            public void setCoursePic(String CoursePic) {
                this.CoursePic = CoursePic;
            }

            public int getFid() {
                return Fid;
            }

            public void setFid(int Fid) {
                this.Fid = Fid;
            }

            public String getDate() {
                return Date;
            }

            public void setDate(String Date) {
                this.Date = Date;
            }

            public String getFlightName() {
                return FlightName;
            }

            public void setFlightName(String FlightName) {
                this.FlightName = FlightName;
            }

            public String getAddTime() {
                return AddTime;
            }

            public void setAddTime(String AddTime) {
                this.AddTime = AddTime;
            }

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public int getPlayeTime() {
                return PlayeTime;
            }

            public void setPlayeTime(int PlayeTime) {
                this.PlayeTime = PlayeTime;
            }

            public int getVtyId() {
                return VtyId;
            }

            public void setVtyId(int VtyId) {
                this.VtyId = VtyId;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public boolean isShow() {
                return Show;
            }

            public void setShow(boolean Show) {
                this.Show = Show;
            }

            public String getVid() {
                return Vid;
            }

            public void setVid(String Vid) {
                this.Vid = Vid;
            }

            public String getWid() {
                return Wid;
            }

            public void setWid(String Wid) {
                this.Wid = Wid;
            }
        }

        /**
         * An exam record. The counts SoreSum, ErrorSum, NoSum and AnserSum are ints, while
         * RightRate and SoreRate are doubles.
         */
        public static class ExamBean {

            private String Uid;
            private int Mid;
            private String ExamTime;
            private int QualifiedScore;
            /**
             * T_ID is a String while R_ID and Et_ID are ints. All three keep their underscores
             * because the field name is the key.
             */
            private String T_ID;
            private String Title;
            private String Type;
            private int SoreSum;
            private int ErrorSum;
            private int NoSum;
            private String Date;
            /**
             * A double, so a fractional JSON value such as 0.75 is kept exactly as parsed.
             */
            private double RightRate;
            private int MoudleType;
            private String Report;
            private String ExamMode;
            private int UseTime;
            private double SoreRate;
            private int AnserSum;
            private int R_ID;
            private String R_dataTime;
            private int Et_ID;
            /**
             * Starts at 1. Gson builds this class through its implicit no-argument constructor, so
             * when the JSON has no TestType key the value stays 1, while an explicit TestType such
             * as 2 replaces it. An ExamBean created with new also starts at 1.
             */
            private int TestType=1;
            private int Coin;
            private int ReCount;
            private boolean Complete;
            private String Result;

            public String getUid() {
                return Uid;
            }

            public void setUid(String Uid) {
                this.Uid = Uid;
            }

            public int getMid() {
                return Mid;
            }

            public void setMid(int Mid) {
                this.Mid = Mid;
            }

            public String getExamTime() {
                return ExamTime;
            }

            public void setExamTime(String ExamTime) {
                this.ExamTime = ExamTime;
            }

            public int getQualifiedScore() {
                return QualifiedScore;
            }

            public void setQualifiedScore(int QualifiedScore) {
                this.QualifiedScore = QualifiedScore;
            }

            public String getT_ID() {
                return T_ID;
            }

            public void setT_ID(String T_ID) {
                this.T_ID = T_ID;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public int getSoreSum() {
                return SoreSum;
            }

            public void setSoreSum(int SoreSum) {
                this.SoreSum = SoreSum;
            }

            public int getErrorSum() {
                return ErrorSum;
            }

            public void setErrorSum(int ErrorSum) {
                this.ErrorSum = ErrorSum;
            }

            public int getNoSum() {
                return NoSum;
            }

            public void setNoSum(int NoSum) {
                this.NoSum = NoSum;
            }

            public String getDate() {
                return Date;
            }

            public void setDate(String Date) {
                this.Date = Date;
            }

            public double getRightRate() {
                return RightRate;
            }

            /**
             * Takes an int, which Java widens to double, so 85 is stored as 85.0 and a value like
             * 0.75 cannot be passed in through this method. Gson does not call setters; it writes
             * the double field directly, so parsed fractions are still kept.
             */
            public void setRightRate(int RightRate) {
                this.RightRate = RightRate;
            }

            public int getMoudleType() {
                return MoudleType;
            }

            public void setMoudleType(int MoudleType) {
                this.MoudleType = MoudleType;
            }

            public String getReport() {
                return Report;
            }

            public void setReport(String Report) {
                this.Report = Report;
            }

            public String getExamMode() {
                return ExamMode;
            }

            public void setExamMode(String ExamMode) {
                this.ExamMode = ExamMode;
            }

            public int getUseTime() {
                return UseTime;
            }

            public void setUseTime(int UseTime) {
                this.UseTime = UseTime;
            }

            public double getSoreRate() {
                return SoreRate;
            }

            /**
             * Same int-to-double widening as setRightRate: 60 is stored as 60.0.
             */
            public void setSoreRate(int SoreRate) {
                this.SoreRate = SoreRate;
            }

            public int getAnserSum() {
                return AnserSum;
            }

            public void setAnserSum(int AnserSum) {
                this.AnserSum = AnserSum;
            }

            public int getR_ID() {
                return R_ID;
            }

            public void setR_ID(int R_ID) {
                this.R_ID = R_ID;
            }

            public String getR_dataTime() {
                return R_dataTime;
            }

            public void setR_dataTime(String R_dataTime) {
                this.R_dataTime = R_dataTime;
            }

            public int getEt_ID() {
                return Et_ID;
            }

            public void setEt_ID(int Et_ID) {
                this.Et_ID = Et_ID;
            }

            public int getTestType() {
                return TestType;
            }

            public void setTestType(int TestType) {
                this.TestType = TestType;
            }

            public int getCoin() {
                return Coin;
            }

            public void setCoin(int Coin) {
                this.Coin = Coin;
            }

            public int getReCount() {
                return ReCount;
            }

            public void setReCount(int ReCount) {
                this.ReCount = ReCount;
            }

            public boolean isComplete() {
                return Complete;
            }

            public void setComplete(boolean Complete) {
                this.Complete = Complete;
            }

            public String getResult() {
                return Result;
            }

            public void setResult(String Result) {
                this.Result = Result;
            }
        }
    }
}
