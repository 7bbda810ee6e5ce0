/*
 * Models a response envelope with a string code, a message, an extra string and an int total
 * around one result record. That record holds timing and rate figures plus a list of ranked
 * entries, each with an id, a name, a rate, a time, a praise count and a flag. Every level
 * implements Serializable, so the whole tree can go through Java object serialization. Apart from
 * DataBean.getName, each accessor only reads or replaces one field.
 */
package com.belraren.bean.gsonbean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * a field changes that value, and a stream written before the change then fails to read back with
 * InvalidClassException.
 */
public class SubmitTestGsonBean implements Serializable {
    private String Code;
    /**
     * Null until set, so a caller must check it before reading any nested value.
     */
    private DataBean Data;
    private String Ext;
    private String Message;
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

    public static class DataBean implements Serializable{

        /**
         * Java serialization of this bean also writes the list's elements, so both the list
         * instance and each element must be serializable. The element class meets that by
         * implementing Serializable.
         */
        private List<HighMarksListBean> HighMarksList;
        private int Index;
        private int Id;
        private String Name;
        /**
         * Percentage is stored as text and RightRate as a double. Neither is derived from the
         * other here, so updating one leaves the other unchanged.
         */
        private String Percentage;
        private double RightRate;
        private String Tip;
        private int UseTime;

        public List<HighMarksListBean> getHighMarksList() {
            return HighMarksList;
        }

        public int getIndex() {
            return Index;
        }

        // Never returns null; a missing name comes back as the text "null".
        public String getName() {
            return Name+"";
        }

        public String getPercentage() {
            return Percentage;
        }

        public double getRightRate() {
            return RightRate;
        }

        public String getTip() {
            return Tip;
        }

        public int getUseTime() {
            return UseTime;
        }

        public void setHighMarksList(List<HighMarksListBean> HighMarksList) {
            this.HighMarksList = HighMarksList;
        }

        public void setIndex(int Index) {
            this.Index = Index;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setPercentage(String Percentage) {
            this.Percentage = Percentage;
        }

        public void setRightRate(double RightRate) {
            this.RightRate = RightRate;
        }

        public void setTip(String Tip) {
            this.Tip = Tip;
        }

        public void setUseTime(int UseTime) {
            this.UseTime = UseTime;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public static class HighMarksListBean implements Serializable{

            private String HeadPortrait;
            private int Id;
            private String Name;
            /**
             * Stored apart from Praise: calling setIsPraise does not change the Praise count. A
             * caller that keeps the two in step must update each one.
             */
            private boolean IsPraise;
            private int Praise;
            private double RightRate;
            private int UseTime;

            public String getHeadPortrait() {
                return HeadPortrait;
            }

            public int getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }

            public boolean isIsPraise() {
                return IsPraise;
            }

            public int getPraise() {
                return Praise;
            }

            public double getRightRate() {
                return RightRate;
            }

            public int getUseTime() {
                return UseTime;
            }

            public void setHeadPortrait(String HeadPortrait) {
                this.HeadPortrait = HeadPortrait;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setIsPraise(boolean IsPraise) {
                this.IsPraise = IsPraise;
            }

            public void setPraise(int Praise) {
                this.Praise = Praise;
            }

            public void setRightRate(double RightRate) {
                this.RightRate = RightRate;
            }

            public void setUseTime(int UseTime) {
                this.UseTime = UseTime;
            }
        }
    }
}
