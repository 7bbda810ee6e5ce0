/*
 * Holds a status envelope (Code, Message, Total) over a list of DataBean records. Each record
 * mixes values read from the reply with grouping and selection fields that a caller fills in. No
 * method computes one field from another: sums, rates and flags are stored exactly as given. The
 * parameters match field spellings, so every setter except setComplete needs this.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class ExamRecordGsonBean {

    private String Code;
    private String Message;
    private int Total;
    /**
     * Null when the reply lacks Data, and the getter hands back this very list.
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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One record. Its odd field names such as SoreSum, AnserSum and R_dataTime are the JSON keys
     * themselves under default naming. Respelling a field would stop that key from being read.
     */
    public static class DataBean {

        private String R_dataTime;
        private int SoreSum;
        private int AnserSum;
        private String Title;
        private int ErrorSum;
        private int ReCount;
        /**
         * SoreRate and RightRate are kept as given. Nothing here checks them against SoreSum,
         * AnserSum or ErrorSum, so they can disagree with those counts.
         */
        private double SoreRate;
        private int NoSum;
        private String Type;
        /**
         * R_ID and Et_ID are ints while T_ID is a String. Code that compares or joins these ids
         * must handle the differing types.
         */
        private int R_ID;
        private double RightRate;
        private int Et_ID;
        private String Date;
        private String Uid;
        private String T_ID;//试卷ID
        /**
         * gIndex, level and select are set only through their setters here. Nothing keeps them
         * consistent with each other or with the parsed fields, so the code that builds a grouped
         * list owns their values.
         */
        private int gIndex;//组位置
        private int level;//组级别
        private boolean select;//是否选中
        private boolean Complete;
        public String getR_dataTime() {
            return R_dataTime;
        }

        public void setR_dataTime(String R_dataTime) {
            this.R_dataTime = R_dataTime;
        }

        public int getSoreSum() {
            return SoreSum;
        }

        public void setSoreSum(int SoreSum) {
            this.SoreSum = SoreSum;
        }

        public int getAnserSum() {
            return AnserSum;
        }

        public void setAnserSum(int AnserSum) {
            this.AnserSum = AnserSum;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getErrorSum() {
            return ErrorSum;
        }

        public void setErrorSum(int ErrorSum) {
            this.ErrorSum = ErrorSum;
        }

        public int getReCount() {
            return ReCount;
        }

        public void setReCount(int ReCount) {
            this.ReCount = ReCount;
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

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public int getR_ID() {
            return R_ID;
        }

        public void setR_ID(int R_ID) {
            this.R_ID = R_ID;
        }

        public double getRightRate() {
            return RightRate;
        }

        public void setRightRate(double RightRate) {
            this.RightRate = RightRate;
        }

        public int getEt_ID() {
            return Et_ID;
        }

        public void setEt_ID(int Et_ID) {
            this.Et_ID = Et_ID;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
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

        /**
         * The accessor keeps the lower-case g as getgIndex, matching the field name gIndex.
         */
        public int getgIndex() {
            return gIndex;
        }

        public void setgIndex(int gIndex) {
            this.gIndex = gIndex;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isComplete() {
            return Complete;
        }

        /**
         * The parameter differs from the field only by case, which Java treats as distinct names,
         * so assigning without this. still reaches the field.
         */
        public void setComplete(boolean complete) {
            Complete = complete;
        }
    }
}
