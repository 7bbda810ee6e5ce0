/*
 * Holds the answer result of one paper. The outer object carries Code, Message, Total and one
 * DataBean. DataBean gathers the sums and rates for the attempt, along with ids and a list of
 * YAnserCardBean rows, and each row holds one answer plus a nested YRecordCardBean. Accessors
 * store and return values as given, so sums such as AnserSum, ErrorSum and NoSum are not checked
 * against each other or against the list.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

/**
 * 主观题答案
 */

public class SubPagerGsonBean {

    private String Code;
    private DataBean Data;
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
         * AnserSum, ErrorSum, NoSum and SoreSum are independent ints, and nothing here derives any
         * of them from the card list.
         */
        private int AnserSum;
        private boolean Complete;
        private int ErrorSum;
        /**
         * Et_ID and R_ID are ints while T_ID and Uid are Strings, so ids in this class are
         * compared with == or with equals depending on the field.
         */
        private int Et_ID;
        private int NoSum;
        private int R_ID;
        private String R_dataTime;
        private int ReCount;
        /**
         * RightRate and SoreRate are doubles set as received with no range check, so this class
         * does not fix whether they run from 0 to 1 or from 0 to 100.
         */
        private double RightRate;
        private double SoreRate;
        private int SoreSum;
        private String T_ID;
        private String Type;
        private String Uid;
        /**
         * Null until set; the getter returns this list itself rather than a copy.
         */
        private List<YAnserCardBean> Y_AnserCard;

        public int getAnserSum() {
            return AnserSum;
        }

        public void setAnserSum(int AnserSum) {
            this.AnserSum = AnserSum;
        }

        public boolean isComplete() {
            return Complete;
        }

        public void setComplete(boolean Complete) {
            this.Complete = Complete;
        }

        public int getErrorSum() {
            return ErrorSum;
        }

        public void setErrorSum(int ErrorSum) {
            this.ErrorSum = ErrorSum;
        }

        public int getEt_ID() {
            return Et_ID;
        }

        public void setEt_ID(int Et_ID) {
            this.Et_ID = Et_ID;
        }

        public int getNoSum() {
            return NoSum;
        }

        public void setNoSum(int NoSum) {
            this.NoSum = NoSum;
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

        public int getReCount() {
            return ReCount;
        }

        public void setReCount(int ReCount) {
            this.ReCount = ReCount;
        }

        public double getRightRate() {
            return RightRate;
        }

        public void setRightRate(double RightRate) {
            this.RightRate = RightRate;
        }

        public double getSoreRate() {
            return SoreRate;
        }

        public void setSoreRate(double SoreRate) {
            this.SoreRate = SoreRate;
        }

        public int getSoreSum() {
            return SoreSum;
        }

        public void setSoreSum(int SoreSum) {
            this.SoreSum = SoreSum;
        }

        public String getT_ID() {
            return T_ID;
        }

        public void setT_ID(String T_ID) {
            this.T_ID = T_ID;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getUid() {
            return Uid;
        }

        public void setUid(String Uid) {
            this.Uid = Uid;
        }

        public List<YAnserCardBean> getY_AnserCard() {
            return Y_AnserCard;
        }

        public void setY_AnserCard(List<YAnserCardBean> Y_AnserCard) {
            this.Y_AnserCard = Y_AnserCard;
        }

        /**
         * One answer row: A_Tab, T_Anser and the lowercase uid are Strings, while Id, Rid and
         * T_QID are ints.
         */
        public static class YAnserCardBean {

            private String A_Tab;
            private int Id;
            private int Rid;
            private String T_Anser;
            private int T_QID;
            private YRecordCardBean Y_RecordCard;
            /**
             * Lowercase, unlike the DataBean's Uid, though both are read through a method named
             * getUid.
             */
            private String uid;

            public String getA_Tab() {
                return A_Tab;
            }

            public void setA_Tab(String A_Tab) {
                this.A_Tab = A_Tab;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getRid() {
                return Rid;
            }

            public void setRid(int Rid) {
                this.Rid = Rid;
            }

            public String getT_Anser() {
                return T_Anser;
            }

            public void setT_Anser(String T_Anser) {
                this.T_Anser = T_Anser;
            }

            public int getT_QID() {
                return T_QID;
            }

            public void setT_QID(int T_QID) {
                this.T_QID = T_QID;
            }

            public YRecordCardBean getY_RecordCard() {
                return Y_RecordCard;
            }

            public void setY_RecordCard(YRecordCardBean Y_RecordCard) {
                this.Y_RecordCard = Y_RecordCard;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            /**
             * Has no fields, so an instance carries no data, and a Y_RecordCard value only tells a
             * caller whether it is null or not.
             */
            public static class YRecordCardBean {
            }
        }
    }
}
