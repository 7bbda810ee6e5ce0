/*
 * Models a parsed response whose Data is one parent object with content, count, id, VIP flag,
 * name, image URL and notes type id, plus a ChildList of child entries. Each ChildListBean carries
 * scores, flags and counts for one child. Fields with @SerializedName bind to the quoted key, and
 * the rest bind to their own field name under Gson's default naming. Renaming an unannotated field
 * therefore changes which key it reads. Gson sets fields directly and ignores the accessors, so
 * names such as isUserVIP need not match the JSON.
 */
package com.belraren.bean.tikubean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelDetailsGson {

    @SerializedName("Code")
    private String code;
    @SerializedName("Data")
    private DataBean data;
    @SerializedName("Ext")
    private String ext;
    @SerializedName("Message")
    private String message;
    @SerializedName("Total")
    private int total;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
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

    public void setCode(String Code) {
        this.code = Code;
    }

    public void setData(DataBean Data) {
        this.data = Data;
    }

    public void setExt(String Ext) {
        this.ext = Ext;
    }

    public void setMessage(String Message) {
        this.message = Message;
    }

    public void setTotal(int Total) {
        this.total = Total;
    }

    public static class DataBean {

        @SerializedName("Content")
        private String content;
        @SerializedName("Count")
        private int count;
        @SerializedName("Id")
        private int id;
        @SerializedName("IsVIP")
        private int isVIP;
        @SerializedName("Name")
        private String name;
        /**
         * ImgUrl and NotesTypeId have no annotation, so they bind to keys spelled exactly ImgUrl
         * and NotesTypeId.
         */
        private String ImgUrl;
        /**
         * NotesTypeId is an int here, while FamousTeacherQuestionGson holds the same key as a
         * String. Gson reads a quoted numeric value such as "3" into this int, but throws
         * JsonSyntaxException on non-numeric text.
         */
        private int NotesTypeId;
        /**
         * A missing ChildList key leaves this null, not an empty list.
         */
        @SerializedName("ChildList")
        private List<ChildListBean> childList;

        public String getContent() {
            return content;
        }

        public int getCount() {
            return count;
        }

        public int getId() {
            return id;
        }

        public int getIsVIP() {
            return isVIP;
        }

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public int getNotesTypeId() {
            return NotesTypeId;
        }

        public List<ChildListBean> getChildList() {
            return childList;
        }

        public void setContent(String Content) {
            this.content = Content;
        }

        public void setCount(int Count) {
            this.count = Count;
        }

        public void setId(int Id) {
            this.id = Id;
        }

        public void setIsVIP(int IsVIP) {
            this.isVIP = IsVIP;
        }

        public void setName(String Name) {
            this.name = Name;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public void setNotesTypeId(int NotesTypeId) {
            this.NotesTypeId = NotesTypeId;
        }

        public void setChildList(List<ChildListBean> childList) {
            this.childList = childList;
        }

        /**
         * The unannotated fields below (Finished, Is_Complete, Is_Exam, Is_Lock, mid, Is_Open,
         * IsUserVIP, RId, SoreRate, Sumsore) bind to keys spelled exactly like the field,
         * including case. For example, mid and Mid would be different keys.
         */
        static public class ChildListBean {

            @SerializedName("Accuracy")
            private String accuracy;
            @SerializedName("ExamTime")
            private String examTime;
            private int Finished;
            @SerializedName("Id")
            private int id;
            @SerializedName("IsVIP")
            private int isVIP;
            /**
             * Is_Complete is a String and takes any text. Is_Exam, Is_Lock, Is_Open and IsUserVIP
             * are booleans: Gson maps the literals true and false, passes a string through
             * Boolean.parseBoolean so "1" becomes false, and throws on a bare number such as 1.
             */
            private String Is_Complete;
            private boolean Is_Exam;
            private boolean Is_Lock;
            private int mid;
            private boolean Is_Open;
            private boolean IsUserVIP;
            @SerializedName("Name")
            private String name;
            @SerializedName("QualifiedScore")
            private int qualifiedScore;
            private int RId;
            @SerializedName("ReModel")
            private int reModel;
            /**
             * SoreRate is a double, and a missing key leaves 0.0, which cannot be told apart from
             * a real zero.
             */
            private double SoreRate;

            /**
             * Sumsore binds to the key spelled Sumsore even though its accessors come before the
             * field; a missing key leaves 0.
             */
            public int getSumsore() {
                return Sumsore;
            }

            public void setSumsore(int sumsore) {
                Sumsore = sumsore;
            }

            private int Sumsore;
            /**
             * testCount is held as a String, unlike the int totalScore and qualifiedScore. Any
             * numeric use needs a parse, which fails on non-numeric text.
             */
            @SerializedName("TestCount")
            private String testCount;
            @SerializedName("TotalScore")
            private int totalScore;

            public String getAccuracy() {
                return accuracy;
            }

            public String getExamTime() {
                return examTime;
            }

            public int getFinished() {
                return Finished;
            }

            public int getId() {
                return id;
            }

            public int getIsVIP() {
                return isVIP;
            }

            public String getIs_Complete() {
                return Is_Complete;
            }

            public boolean isIs_Exam() {
                return Is_Exam;
            }

            public boolean isIs_Lock() {
                return Is_Lock;
            }

            public int getMid() {
                return mid;
            }

            public boolean isIs_Open() {
                return Is_Open;
            }

            /**
             * This getter and setUserVIP are named for UserVIP but read and write the IsUserVIP
             * field. JSON binding depends only on the field name.
             */
            public boolean isUserVIP() {
                return IsUserVIP;
            }

            public String getName() {
                return name;
            }

            public int getQualifiedScore() {
                return qualifiedScore;
            }

            public int getRId() {
                return RId;
            }

            public int getReModel() {
                return reModel;
            }

            public double getSoreRate() {
                return SoreRate;
            }

            public String getTestCount() {
                return testCount;
            }

            public int getTotalScore() {
                return totalScore;
            }

            public void setAccuracy(String Accuracy) {
                this.accuracy = Accuracy;
            }

            public void setExamTime(String ExamTime) {
                this.examTime = ExamTime;
            }

            public void setFinished(int Finished) {
                this.Finished = Finished;
            }

            public void setId(int Id) {
                this.id = Id;
            }

            public void setIsVIP(int IsVIP) {
                this.isVIP = IsVIP;
            }

            public void setIs_Complete(String Is_Complete) {
                this.Is_Complete = Is_Complete;
            }

            public void setIs_Exam(boolean Is_Exam) {
                this.Is_Exam = Is_Exam;
            }

            public void setIs_Lock(boolean Is_Lock) {
                this.Is_Lock = Is_Lock;
            }

            public void setMid(int mid) {
                this.mid = mid;
            }

            public void setIs_Open(boolean Is_Open) {
                this.Is_Open = Is_Open;
            }

            public void setUserVIP(boolean UserVIP) {
                IsUserVIP = UserVIP;
            }

            public void setName(String Name) {
                this.name = Name;
            }

            public void setQualifiedScore(int QualifiedScore) {
                this.qualifiedScore = QualifiedScore;
            }

            public void setRId(int RId) {
                this.RId = RId;
            }

            public void setReModel(int ReModel) {
                this.reModel = ReModel;
            }

            public void setSoreRate(double SoreRate) {
                this.SoreRate = SoreRate;
            }

            public void setTestCount(String TestCount) {
                this.testCount = TestCount;
            }

            public void setTotalScore(int TotalScore) {
                this.totalScore = TotalScore;
            }
        }
    }
}
