/*
 * Holds one JSON response for Gson: the Code, Data, Ext, Message and Total envelope. Data is a
 * single object of result fields plus an array of StatisticsMoudle2sBean entries. Gson sets fields
 * by reflection, using their @SerializedName keys or the raw field name for the unannotated ones.
 * Missing keys leave strings and lists null and numbers and booleans at 0 or false. Through the
 * primitive getters, a partly filled response therefore looks the same as one that really sent
 * zeros.
 */
package com.belraren.bean.tikubean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatisticsGson {
    /**
     * Gson's default exclusion skips static fields, so these three ints are never read from or
     * written to JSON. They hold 1, 3 and 2 as plain values.
     */
    public static int testType_default=1;
    public static int testType_special=3;
    public static int testType_testpaper=2;
    @SerializedName("Code")
    private String code;
    /**
     * Data is a single object here, so an array at that key makes parsing fail.
     */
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

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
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

    public static class DataBean {
        /**
         * Keys are matched case-sensitively and exactly as spelled, including AnserSum, SoreRate
         * and SoreSum. Changing any annotation text to another spelling would stop that field
         * being filled.
         */
        @SerializedName("AnserSum")
        private int anserSum;
        @SerializedName("Coin")
        private int coin;
        /**
         * Complete and Is_Exam need JSON true or false. A numeric flag such as 0 or 1 makes
         * parsing fail.
         */
        @SerializedName("Complete")
        private boolean complete;
        @SerializedName("Date")
        private String date;
        @SerializedName("ErrorSum")
        private int errorSum;
        @SerializedName("Et_ID")
        private int et_ID;
        @SerializedName("ExamMode")
        private String examMode;
        /**
         * ExamTime, QR_Code and ShareUrl have no annotation, so each binds to a key spelled
         * exactly like its field name. Renaming any of them breaks the mapping, and Gson skips the
         * unmatched key without an error.
         */
        private String ExamTime;
        @SerializedName("Is_Exam")
        private boolean is_Exam;
        @SerializedName("Mid")
        private int mid;
        @SerializedName("NoSum")
        private int noSum;
        @SerializedName("NotesTypeId")
        private int notesTypeId;
        private String QR_Code;
        @SerializedName("R_ID")
        private int r_ID;
        @SerializedName("R_dataTime")
        private String r_dataTime;
        @SerializedName("ReCount")
        private int reCount;
        @SerializedName("Report")
        private String report;
        @SerializedName("Result")
        private String result;
        /**
         * RightRate and SoreRate are doubles kept as sent. Nothing here computes them or checks
         * them against AnserSum or ErrorSum.
         */
        @SerializedName("RightRate")
        private double rightRate;
        private String ShareUrl;
        @SerializedName("SoreRate")
        private double soreRate;
        @SerializedName("SoreSum")
        private int soreSum;
        /**
         * T_ID is a string while R_ID and Et_ID are ints. A quoted number such as "42" still
         * parses into an int field, but a non-numeric string there fails.
         */
        @SerializedName("T_ID")
        private String t_ID;
        @SerializedName("TestName")
        private String testName;
        /**
         * This int has no checked range. The static testType_ values sit beside it, but nothing in
         * this class compares them with it.
         */
        @SerializedName("TestType")
        private int testType;
        @SerializedName("Title")
        private String title;
        @SerializedName("Top")
        private int top;
        @SerializedName("Type")
        private String type;
        @SerializedName("Uid")
        private String uid;
        @SerializedName("UseTime")
        private int useTime;
        /**
         * Bound to the key statisticsMoudle2s as spelled. It is null, not empty, when the key is
         * absent.
         */
        private List<StatisticsMoudle2sBean> statisticsMoudle2s;

        public int getAnserSum() {
            return anserSum;
        }

        public int getCoin() {
            return coin;
        }

        public String getDate() {
            return date;
        }

        public int getErrorSum() {
            return errorSum;
        }

        public int getEt_ID() {
            return et_ID;
        }

        public String getExamMode() {
            return examMode;
        }

        public String getExamTime() {
            return ExamTime;
        }

        public int getMid() {
            return mid;
        }

        public int getNoSum() {
            return noSum;
        }

        public int getNotesTypeId() {
            return notesTypeId;
        }

        public String getQR_Code() {
            return QR_Code;
        }

        public int getR_ID() {
            return r_ID;
        }

        public String getR_dataTime() {
            return r_dataTime;
        }

        public int getReCount() {
            return reCount;
        }

        public String getReport() {
            return report;
        }

        public String getResult() {
            return result;
        }

        public double getRightRate() {
            return rightRate;
        }

        public String getShareUrl() {
            return ShareUrl;
        }

        public double getSoreRate() {
            return soreRate;
        }

        public int getSoreSum() {
            return soreSum;
        }

        public List<StatisticsMoudle2sBean> getStatisticsMoudle2s() {
            return statisticsMoudle2s;
        }

        public String getT_ID() {
            return t_ID;
        }

        public String getTestName() {
            return testName;
        }

        public int getTestType() {
            return testType;
        }

        public String getTitle() {
            return title;
        }

        public int getTop() {
            return top;
        }

        public String getType() {
            return type;
        }

        public String getUid() {
            return uid;
        }

        public int getUseTime() {
            return useTime;
        }

        public boolean isComplete() {
            return complete;
        }

        public boolean isIs_Exam() {
            return is_Exam;
        }

        public void setAnserSum(int anserSum) {
            this.anserSum = anserSum;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setComplete(boolean complete) {
            this.complete = complete;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setErrorSum(int errorSum) {
            this.errorSum = errorSum;
        }

        public void setEt_ID(int et_ID) {
            this.et_ID = et_ID;
        }

        public void setExamMode(String examMode) {
            this.examMode = examMode;
        }

        public void setExamTime(String examTime) {
            ExamTime = examTime;
        }

        public void setIs_Exam(boolean is_Exam) {
            this.is_Exam = is_Exam;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public void setNoSum(int noSum) {
            this.noSum = noSum;
        }

        public void setNotesTypeId(int notesTypeId) {
            this.notesTypeId = notesTypeId;
        }

        public void setQR_Code(String QR_Code) {
            this.QR_Code = QR_Code;
        }

        public void setR_ID(int r_ID) {
            this.r_ID = r_ID;
        }

        public void setR_dataTime(String r_dataTime) {
            this.r_dataTime = r_dataTime;
        }

        public void setReCount(int reCount) {
            this.reCount = reCount;
        }

        public void setReport(String report) {
            this.report = report;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setRightRate(double rightRate) {
            this.rightRate = rightRate;
        }

        /**
         * The parameter has exactly the same name as the field, so this. is required. Without it,
         * the parameter would be assigned to itself and the field would never change.
         */
        public void setShareUrl(String ShareUrl) {
            this.ShareUrl = ShareUrl;
        }

        public void setSoreRate(double soreRate) {
            this.soreRate = soreRate;
        }

        public void setSoreSum(int soreSum) {
            this.soreSum = soreSum;
        }

        public void setStatisticsMoudle2s(List<StatisticsMoudle2sBean> statisticsMoudle2s) {
            this.statisticsMoudle2s = statisticsMoudle2s;
        }

        public void setT_ID(String t_ID) {
            this.t_ID = t_ID;
        }

        public void setTestName(String testName) {
            this.testName = testName;
        }

        public void setTestType(int testType) {
            this.testType = testType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUseTime(int useTime) {
            this.useTime = useTime;
        }

        /**
         * Element of statisticsMoudle2s. It mixes annotated capitalised keys with three
         * unannotated fields, q_id, questionList and s_Id, which bind by their own names.
         */
        public static class StatisticsMoudle2sBean {
            @SerializedName("Count")
            private int count;
            @SerializedName("CountryCount")
            private int countryCount;
            @SerializedName("CountrySuccess")
            private int countrySuccess;
            @SerializedName("Name")
            private String name;
            private int q_id;
            /**
             * Built from a JSON array of numbers. Elements are boxed Integers, so a JSON null
             * element stays null, and unboxing it to int would throw NullPointerException.
             */
            private List<Integer> questionList;
            private int s_Id;
            /**
             * Success and CountrySuccess are separate ints read as sent. Nothing here checks them
             * against Count or CountryCount.
             */
            @SerializedName("Success")
            private int success;

            public int getCount() {
                return count;
            }

            public int getCountryCount() {
                return countryCount;
            }

            public int getCountrySuccess() {
                return countrySuccess;
            }

            public String getName() {
                return name;
            }

            public int getQ_id() {
                return q_id;
            }

            /**
             * Returns the held list itself, so edits made by a caller show up in this object.
             */
            public List<Integer> getQuestionList() {
                return questionList;
            }

            public int getS_Id() {
                return s_Id;
            }

            public int getSuccess() {
                return success;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setCountryCount(int countryCount) {
                this.countryCount = countryCount;
            }

            public void setCountrySuccess(int countrySuccess) {
                this.countrySuccess = countrySuccess;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setQ_id(int q_id) {
                this.q_id = q_id;
            }

            public void setQuestionList(List<Integer> questionList) {
                this.questionList = questionList;
            }

            public void setS_Id(int s_Id) {
                this.s_Id = s_Id;
            }

            public void setSuccess(int success) {
                this.success = success;
            }
        }
    }
}
