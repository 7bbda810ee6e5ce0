/*
 * Models a parsed response whose Data object holds summary values (Id, Index, Percentage,
 * RightRate, Tip, UseTime) and a HighMarksList of per-person rows. No field is annotated, so under
 * Gson's default naming each JSON key must match the capitalized field name exactly, including
 * case. All three classes implement Serializable so the parsed tree can go through Java
 * serialization. No serialVersionUID is declared, so the JVM derives one from each class's shape,
 * and changing the fields breaks reading of older serialized copies.
 */
package com.belraren.bean.tikubean;

import java.io.Serializable;
import java.util.List;

public class HighMarksGsonBean implements Serializable {

    private String Code;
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

    public static class DataBean implements Serializable {

        private int Id;
        private int Index;
        private String Percentage;
        /**
         * RightRate is a double while Percentage is a String. Both are parsed independently, and
         * nothing here keeps them consistent.
         */
        private double RightRate;
        private String Tip;
        /**
         * UseTime is an int, so Gson rejects a fractional JSON number such as 12.5 for this key. A
         * missing key leaves 0.
         */
        private int UseTime;
        /**
         * This list is null when the response has no HighMarksList key. An empty JSON array gives
         * an empty list instead.
         */
        private List<HighMarksListBean> HighMarksList;

        public int getId() {
            return Id;
        }

        public int getIndex() {
            return Index;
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

        public List<HighMarksListBean> getHighMarksList() {
            return HighMarksList;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setIndex(int Index) {
            this.Index = Index;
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

        public void setHighMarksList(List<HighMarksListBean> HighMarksList) {
            this.HighMarksList = HighMarksList;
        }

        public static class HighMarksListBean implements Serializable {

            private String HeadPortrait;
            private int Id;
            /**
             * Because the field is named IsPraise, Gson reads the key IsPraise, which is why the
             * accessors come out as isIsPraise and setIsPraise. Renaming the field would change
             * the JSON key it binds to.
             */
            private boolean IsPraise;
            private String Name;
            /**
             * Praise is an int kept separately from the IsPraise flag. Setting one through its
             * setter does not update the other.
             */
            private int Praise;
            private double RightRate;
            private int UseTime;

            public String getHeadPortrait() {
                return HeadPortrait;
            }

            public int getId() {
                return Id;
            }

            public boolean isIsPraise() {
                return IsPraise;
            }

            public String getName() {
                return Name;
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

            public void setIsPraise(boolean IsPraise) {
                this.IsPraise = IsPraise;
            }

            public void setName(String Name) {
                this.Name = Name;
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
