/*
 * Holds a response whose Data is a list of course entries with validity dates, progress,
 * scholarship and type fields. Alongside those, each entry has lowercase fields (cacheType,
 * isSelect, downNum, level) that change only through their own setters. Apart from getPic, which
 * never returns null, every getter returns its field exactly as stored.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class MyCourseGsonBean {

    private String Code;
    private String Message;
    private int Total;
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public int getTotal() {
        return Total;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private boolean Agreement;
        private String EndDateTime;
        private String Id;
        private String Name;
        private String Pic;
        private String PlayingMode;
        /**
         * Progress is a String here, so any percentage it carries must be parsed before it can be
         * compared or summed.
         */
        private String Progress;
        private int Scholarship;
        private String StartTime;
        /**
         * SurplusDay and Scholarship are primitive ints that read as 0 when unset, the same as a
         * real zero.
         */
        private int SurplusDay;
        private String Type;
        private int TypeId;
        private String ValidityTime;
        private String cacheType;
        /**
         * isSelect is a primitive boolean defaulting to false; its accessors are isSelect and
         * setSelect.
         */
        private boolean isSelect;
        /**
         * Initialised to 0 explicitly, which matches the default for an int field anyway.
         */
        private int downNum = 0;
        private int level;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getCacheType() {
            return cacheType;
        }

        public void setCacheType(String cacheType) {
            this.cacheType = cacheType;
        }

        public int getDownNum() {
            return downNum;
        }

        public void setDownNum(int downNum) {
            this.downNum = downNum;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public boolean isAgreement() {
            return Agreement;
        }

        public String getEndDateTime() {
            return EndDateTime;
        }

        public String getId() {
            return Id;
        }

        // Same value as getPlayingMode()
        public String getMode() {
            return PlayingMode;
        }

        public String getName() {
            return Name;
        }

        /**
         * Concatenation with "" turns a null Pic into the text "null", so callers always get a
         * non-null String. An unset picture yields that word, not an empty string.
         */
        public String getPic() {
            return ""+Pic;
        }

        public String getPlayingMode() {
            return PlayingMode;
        }

        public String getProgress() {
            return Progress;
        }

        public int getScholarship() {
            return Scholarship;
        }

        public String getStartTime() {
            return StartTime;
        }

        public int getSurplusDay() {
            return SurplusDay;
        }

        public String getType() {
            return Type;
        }

        public int getTypeId() {
            return TypeId;
        }

        public String getValidityTime() {
            return ValidityTime;
        }

        public void setAgreement(boolean Agreement) {
            this.Agreement = Agreement;
        }

        public void setEndDateTime(String EndDateTime) {
            this.EndDateTime = EndDateTime;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        /**
         * Writes the same PlayingMode field as setPlayingMode, so whichever of the two runs last
         * decides what both getMode and getPlayingMode return.
         */
        public void setMode(String mode) {
            PlayingMode = mode;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }

        public void setPlayingMode(String PlayingMode) {
            this.PlayingMode = PlayingMode;
        }

        public void setProgress(String Progress) {
            this.Progress = Progress;
        }

        public void setScholarship(int Scholarship) {
            this.Scholarship = Scholarship;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public void setSurplusDay(int SurplusDay) {
            this.SurplusDay = SurplusDay;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public void setTypeId(int TypeId) {
            this.TypeId = TypeId;
        }

        public void setValidityTime(String ValidityTime) {
            this.ValidityTime = ValidityTime;
        }
    }
}
