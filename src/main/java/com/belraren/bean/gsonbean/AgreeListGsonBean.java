/*
 * Mirrors a list reply whose entries carry a name, picture, type, validity dates, days remaining
 * and an agreement flag. The nested DataBean has a two-argument constructor, so code can also
 * build entries from just a level and a name, next to entries parsed from JSON. The outer class
 * declares an empty no-argument constructor.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class AgreeListGsonBean {

    private String Code;
    private String Message;
    private int Total;
    private List<DataBean> Data;


    public AgreeListGsonBean() {
    }


    public String getCode() {
        return Code;
    }

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public static class DataBean{

        private boolean Agreement;
        /**
         * Unlike the other fields, level is lowercase, so under default naming it reads a
         * lowercase level key.
         */
        private int level;
        private String EndDateTime;
        private String Id;
        private String Name;
        private String Pic;
        private String StartTime;
        private int SurplusDay;
        private String Type;
        private String ValidityTime;
        /**
         * Gson does not call this constructor when parsing, since it takes arguments. Parsed
         * entries hold only what the JSON supplies, and level stays 0 when that key is absent.
         * Entries built here start with only level and Name set.
         */
        public DataBean(int level,String name){
            this.level=level;
            Name=name;
        }

        public String getEndDateTime() {
            return EndDateTime;
        }

        public String getId() {
            return Id;
        }

        public int getLevel() {
            return level;
        }

        public String getName() {
            return Name;
        }

        public String getPic() {
            return Pic;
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

        public String getValidityTime() {
            return ValidityTime;
        }

        /**
         * Filled directly from the JSON boolean; a missing key leaves it false.
         */
        public boolean isAgreement() {
            return Agreement;
        }

        public void setAgreement(boolean agreement) {
            Agreement = agreement;
        }

        public void setEndDateTime(String endDateTime) {
            EndDateTime = endDateTime;
        }

        public void setId(String id) {
            Id = id;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setPic(String pic) {
            Pic = pic;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
        }

        public void setSurplusDay(int surplusDay) {
            SurplusDay = surplusDay;
        }

        public void setType(String type) {
            Type = type;
        }

        public void setValidityTime(String validityTime) {
            ValidityTime = validityTime;
        }
    }
}
