/*
 * Holds a report response whose outer object uses the lowercase names errorCode, success, message,
 * data and status, unlike the capitalized fields of the other beans here. data holds the paging
 * numbers rows and total, an ext of any type, and one ResultsBean with the report figures.
 * Accessors store and return values unchanged. Numbers default to 0, success to false, and objects
 * to null until set.
 */
package com.belraren.bean.gsonbean;

public class StudyReportGson {

    private int errorCode;
    /**
     * success and errorCode are separate fields, and nothing here keeps them consistent with each
     * other.
     */
    private boolean success;
    private String message;
    private DataBean data;
    private int status;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        /**
         * Declared as Object, so it accepts any value; a caller must check its runtime type before
         * casting, or the cast throws ClassCastException.
         */
        private Object ext;
        private int rows;
        private int total;
        private ResultsBean results;

        public Object getExt() {
            return ext;
        }

        public void setExt(Object ext) {
            this.ext = ext;
        }

        public int getRows() {
            return rows;
        }

        public void setRows(int rows) {
            this.rows = rows;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public ResultsBean getResults() {
            return results;
        }

        public void setResults(ResultsBean results) {
            this.results = results;
        }

        /**
         * Report figures: the counts are ints, rightRate and exceedRate are Strings, and lookTime
         * and scholarship are doubles, so each kind needs its own handling when shown.
         */
        public static class ResultsBean {

            private int questionCount;
            /**
             * The rates are kept as Strings, so any arithmetic on them needs parsing first.
             * Double.parseDouble throws NumberFormatException on text that is not a number and
             * NullPointerException on null.
             */
            private String rightRate;
            private String exceedRate;
            private String imgCode;
            private String imgUrl;
            private String nickName;
            /**
             * A double, so a value such as 1.5 keeps its fraction, while a cast to int for display
             * truncates it to 1.
             */
            private double lookTime;
            private int studyDays;
            private double scholarship;
            private String startTime;
            private String endTime;
            private int years;

            public int getQuestionCount() {
                return questionCount;
            }

            public void setQuestionCount(int questionCount) {
                this.questionCount = questionCount;
            }

            public String getRightRate() {
                return rightRate;
            }

            public void setRightRate(String rightRate) {
                this.rightRate = rightRate;
            }

            public String getExceedRate() {
                return exceedRate;
            }

            public void setExceedRate(String exceedRate) {
                this.exceedRate = exceedRate;
            }

            public String getImgCode() {
                return imgCode;
            }

            public void setImgCode(String imgCode) {
                this.imgCode = imgCode;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public double getLookTime() {
                return lookTime;
            }

            public void setLookTime(double lookTime) {
                this.lookTime = lookTime;
            }

            public int getStudyDays() {
                return studyDays;
            }

            public void setStudyDays(int studyDays) {
                this.studyDays = studyDays;
            }

            public double getScholarship() {
                return scholarship;
            }

            public void setScholarship(double scholarship) {
                this.scholarship = scholarship;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getYears() {
                return years;
            }

            public void setYears(int years) {
                this.years = years;
            }
        }
    }
}
