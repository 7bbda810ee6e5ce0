/*
 * Holds a two-level tree parsed from a response: a List of OneType groups, each carrying two lists
 * of TwoType items under the keys ChildList and Two. The outer class and both nested levels
 * implement Serializable, so the whole tree can go through Java serialization. TwoType also holds
 * a BaseRecyclerAdapter that other code attaches through setAdapter, so one item holds both server
 * data and an adapter reference.
 */
package com.belraren.bean.gsonbean;

import app.adapter.BaseRecyclerAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so each object reachable from Data must
 * itself be serializable for writeObject to succeed.
 */
public class ChildTypesGson implements Serializable {

    private String Code;
    private String Ext;
    private String Message;
    private int Total;
    /**
     * Data is the root list of groups and is null when the key is missing.
     */
    private List<OneType> Data;

    public String getCode() {
        return Code;
    }

    public List<OneType> getData() {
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

    public void setCode(String code) {
        Code = code;
    }

    public void setData(List<OneType> data) {
        Data = data;
    }

    public void setExt(String ext) {
        Ext = ext;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public static class OneType implements Serializable {

        private int Count;
        private int Id;
        /**
         * IsUserVIP is a boolean while IsVIP is an int, so IsVIP is tested as a number, and a
         * missing key gives 0.
         */
        private boolean IsUserVIP;
        private int IsVIP;
        private String Name;
        private String VipStr;
        /**
         * ChildList and Two hold TwoType items under two separate keys and are read independently;
         * each stays null if its key is absent.
         */
        private List<TwoType> ChildList;
        private List<TwoType> Two;

        public List<TwoType> getChildList() {
            return ChildList;
        }

        public int getCount() {
            return Count;
        }

        public int getId() {
            return Id;
        }

        public int getIsVIP() {
            return IsVIP;
        }

        public String getName() {
            return Name;
        }

        public List<TwoType> getTwo() {
            return Two;
        }

        public String getVipStr() {
            return VipStr;
        }

        /**
         * isUserVIP and setUserVIP drop the Is prefix of the field, while getIsVIP and setIsVIP
         * keep it.
         */
        public boolean isUserVIP() {
            return IsUserVIP;
        }

        public void setChildList(List<TwoType> childList) {
            ChildList = childList;
        }

        public void setCount(int count) {
            Count = count;
        }

        public void setId(int id) {
            Id = id;
        }

        public void setIsVIP(int isVIP) {
            IsVIP = isVIP;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setTwo(List<TwoType> two) {
            Two = two;
        }

        public void setUserVIP(boolean userVIP) {
            IsUserVIP = userVIP;
        }

        public void setVipStr(String vipStr) {
            VipStr = vipStr;
        }

        /**
         * A leaf item of the tree, holding scores, counts, ids and flags. Besides the parsed
         * fields it keeps an adapter reference, and it is itself Serializable.
         */
        public static class TwoType implements Serializable {

            /**
             * Accuracy and TestCount arrive as strings, while RightRate is a double; nothing here
             * converts between them or keeps them consistent.
             */
            private String Accuracy;
            private String ExamTime;
            private String TestCount;
            private boolean IsLock;
            /**
             * IsComolate is exposed as isComolate/setComolate and ComplateSum as getComplateSum.
             * These field spellings are the keys, so they must stay as they are.
             */
            private boolean IsComolate;
            private int ComplateSum;
            private int Id;
            private String Name;
            /**
             * QualifiedScore and TotalScore are separate ints, and nothing here checks that the
             * first does not exceed the second.
             */
            private int QualifiedScore;
            private int QuestionSum;
            private int TotalScore;
            /**
             * zxLevel starts with a lowercase letter, unlike the other fields, so its key is
             * zxLevel.
             */
            private int zxLevel;
            private int IsVIP;
            public int getIsVIP() {
                return IsVIP;
            }

            public void setIsVIP(int isVIP) {
                IsVIP = isVIP;
            }


            private double RightRate;
            private int Rid;
            private int ReModel;
            private boolean IsUserVIP;
            /**
             * Holds an adapter that setAdapter attaches after parsing. The field is not transient,
             * so Java serialization of this item also tries to write the adapter, and if the
             * adapter is not serializable that fails with NotSerializableException.
             */
            private BaseRecyclerAdapter adapter;

            public boolean isComolate() {
                return IsComolate;
            }

            public void setComolate(boolean comolate) {
                IsComolate = comolate;
            }

            public String getAccuracy() {
                return Accuracy;
            }

            public BaseRecyclerAdapter getAdapter() {
                return adapter;
            }

            public int getComplateSum() {
                return ComplateSum;
            }

            public String getExamTime() {
                return ExamTime;
            }

            public int getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }

            public int getQualifiedScore() {
                return QualifiedScore;
            }

            public int getQuestionSum() {
                return QuestionSum;
            }

            public int getReModel() {
                return ReModel;
            }

            public int getRid() {
                return Rid;
            }

            public double getRightRate() {
                return RightRate;
            }

            public String getTestCount() {
                return TestCount;
            }

            public int getTotalScore() {
                return TotalScore;
            }

            public int getZxLevel() {
                return zxLevel;
            }

            /**
             * isLock reports IsLock and isUserVIP reports IsUserVIP; both stay false when their
             * keys are absent.
             */
            public boolean isLock() {
                return IsLock;
            }

            public boolean isUserVIP() {
                return IsUserVIP;
            }

            public void setAccuracy(String accuracy) {
                Accuracy = accuracy;
            }

            public void setAdapter(BaseRecyclerAdapter adapter) {
                this.adapter = adapter;
            }

            public void setComplateSum(int complateSum) {
                ComplateSum = complateSum;
            }

            public void setExamTime(String examTime) {
                ExamTime = examTime;
            }

            public void setId(int id) {
                Id = id;
            }


            public void setName(String name) {
                Name = name;
            }

            public void setQualifiedScore(int qualifiedScore) {
                QualifiedScore = qualifiedScore;
            }

            public void setQuestionSum(int questionSum) {
                QuestionSum = questionSum;
            }

            public void setReModel(int reModel) {
                ReModel = reModel;
            }

            public void setRid(int rid) {
                Rid = rid;
            }

            public void setRightRate(double rightRate) {
                RightRate = rightRate;
            }

            public void setTestCount(String testCount) {
                TestCount = testCount;
            }

            public void setTotalScore(int totalScore) {
                TotalScore = totalScore;
            }

            public void setZxLevel(int zxLevel) {
                this.zxLevel = zxLevel;
            }

            public void setUserVIP(boolean userVIP) {
                IsUserVIP = userVIP;
            }

            public void setLock(boolean lock) {
                IsLock = lock;
            }
        }
    }


}
