/*
 * Holds a list-style response: Code, Message, Total and Ext beside a List of DataBean records,
 * each with the same twenty-two fields as SubExamGsonBean.DataBean. The behavioural difference
 * lies in getType and getExamMode, which append an empty string so they hand back the text null
 * instead of a null reference. Every other getter returns the stored value as is. Field names
 * match JSON keys letter for letter, so renaming a field changes which key a name-based mapper
 * reads.
 */
package com.belraren.bean.tikubean;

import java.util.List;

public class TikuExamRecordGsonBean {

    private String Code;
    private String Message;
    /**
     * Stored apart from Data, so this class does not keep it equal to Data.size().
     */
    private int Total;
    private String Ext;
    /**
     * Returned as the stored reference; null until set, so iterate only after a null check.
     */
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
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

    public String getExt() {
        return Ext;
    }

    public void setExt(String Ext) {
        this.Ext = Ext;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Static nested record, one per list entry, creatable without an outer instance.
     */
    public static class DataBean {

        /**
         * R_ID, Mid and Et_ID are ints, while Uid and T_ID are strings, so the two groups cannot
         * be compared without conversion.
         */
        private int R_ID;
        private int Mid;
        /**
         * Title, Result and Report have plain getters and can return null.
         */
        private String Title;
        private String Type;
        private int AnserSum;
        private int ErrorSum;
        private String Result;
        private String R_dataTime;
        private String Uid;
        private String T_ID;
        /**
         * SoreRate and RightRate are stored as given; no rate is recomputed from AnserSum,
         * ErrorSum or NoSum.
         */
        private double SoreRate;
        private int NoSum;
        private String Report;
        private double RightRate;
        private int ReCount;
        private int SoreSum;
        private int Coin;
        /**
         * R_dataTime and Date remain unparsed strings.
         */
        private String Date;
        private int UseTime;
        private String ExamMode;
        private int Et_ID;
        /**
         * Reads false when the key is absent.
         */
        private boolean Complete;

        public int getR_ID() {
            return R_ID;
        }

        public void setR_ID(int R_ID) {
            this.R_ID = R_ID;
        }

        public int getMid() {
            return Mid;
        }

        public void setMid(int Mid) {
            this.Mid = Mid;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        // concatenation never yields null; an unset value becomes "null"
        public String getType() {
            // For example, a record whose Type was never set returns the four-character string
            // null, so getType().isEmpty() is false for it.
            return Type + "";
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public int getAnserSum() {
            return AnserSum;
        }

        public void setAnserSum(int AnserSum) {
            this.AnserSum = AnserSum;
        }

        public int getErrorSum() {
            return ErrorSum;
        }

        public void setErrorSum(int ErrorSum) {
            this.ErrorSum = ErrorSum;
        }

        public String getResult() {
            return Result;
        }

        public void setResult(String Result) {
            this.Result = Result;
        }

        public String getR_dataTime() {
            return R_dataTime;
        }

        public void setR_dataTime(String R_dataTime) {
            this.R_dataTime = R_dataTime;
        }

        public String getUid() {
            return Uid;
        }

        public void setUid(String Uid) {
            this.Uid = Uid;
        }

        public String getT_ID() {
            return T_ID;
        }

        public void setT_ID(String T_ID) {
            this.T_ID = T_ID;
        }

        public double getSoreRate() {
            return SoreRate;
        }

        public void setSoreRate(double SoreRate) {
            this.SoreRate = SoreRate;
        }

        public int getNoSum() {
            return NoSum;
        }

        public void setNoSum(int NoSum) {
            this.NoSum = NoSum;
        }

        public String getReport() {
            return Report;
        }

        public void setReport(String Report) {
            this.Report = Report;
        }

        public double getRightRate() {
            return RightRate;
        }

        public void setRightRate(double RightRate) {
            this.RightRate = RightRate;
        }

        public int getReCount() {
            return ReCount;
        }

        public void setReCount(int ReCount) {
            this.ReCount = ReCount;
        }

        public int getSoreSum() {
            return SoreSum;
        }

        public void setSoreSum(int SoreSum) {
            this.SoreSum = SoreSum;
        }

        public int getCoin() {
            return Coin;
        }

        public void setCoin(int Coin) {
            this.Coin = Coin;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public int getUseTime() {
            return UseTime;
        }

        public void setUseTime(int UseTime) {
            this.UseTime = UseTime;
        }

        // concatenation never yields null; an unset value becomes "null"
        public String getExamMode() {
            // So getExamMode().equals(someMode) returns false rather than throwing when ExamMode
            // is unset; setExamMode(null) leads to the same text.
            return ExamMode + "";
        }

        public void setExamMode(String ExamMode) {
            this.ExamMode = ExamMode;
        }

        public int getEt_ID() {
            return Et_ID;
        }

        public void setEt_ID(int Et_ID) {
            this.Et_ID = Et_ID;
        }

        public boolean isComplete() {
            return Complete;
        }

        public void setComplete(boolean Complete) {
            this.Complete = Complete;
        }
    }
}
