/*
 * Holds a study plan as a three-level tree of plain data objects. The outer object carries Code,
 * Ext, Message and Total plus a list of DataBean; each DataBean carries a list of StudyPlanBean,
 * and each of those carries a list of StudyPlanDetailsBean. Every member is a private field whose
 * getter and setter store and return the value with no checks, so nothing here rejects null, empty
 * or out-of-range data. Lists are kept by reference: a getter hands back the stored list itself,
 * so a caller that adds or removes items changes the bean. StudyPlanDetailsBean is also the
 * element type of the details list in StudyPlanGson, so a change to it reaches both trees.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

/**
 * 学习计划表
 */

public class StudyAllPlanGson {

    private String Code;
    private String Ext;
    private String Message;
    /**
     * Stored apart from Data, so nothing here keeps it equal to the size of that list.
     */
    private int Total;
    /**
     * Null until setData is called, so code walking the tree has to check it, and each nested
     * list, before iterating.
     */
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getExt() {
        return Ext;
    }

    public void setExt(String Ext) {
        this.Ext = Ext;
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
     * One entry of the outer list: a cycle with its Cycle label, CycleDate and Id, plus the plans
     * that belong to it.
     */
    public static class DataBean {

        private String Cycle;
        private String CycleDate;
        private int Id;
        private List<StudyPlanBean> StudyPlan;

        public String getCycle() {
            return Cycle;
        }

        public void setCycle(String Cycle) {
            this.Cycle = Cycle;
        }

        public String getCycleDate() {
            return CycleDate;
        }

        public void setCycleDate(String CycleDate) {
            this.CycleDate = CycleDate;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public List<StudyPlanBean> getStudyPlan() {
            return StudyPlan;
        }

        public void setStudyPlan(List<StudyPlanBean> StudyPlan) {
            this.StudyPlan = StudyPlan;
        }

        /**
         * A single plan inside a cycle. Its int fields default to 0 and Today to false when never
         * set, so a State of 0 cannot be told apart from an unset one.
         */
        public static class StudyPlanBean {

            private String Date;
            private String ExamTime;
            private int Id;
            private int Mode;
            private String Name;
            private int State;
            private boolean Today;
            /**
             * Child rows of this plan. The same element type is reused by StudyPlanGson, so both
             * trees share one detail shape.
             */
            private List<StudyPlanDetailsBean> StudyPlanDetails;

            public String getDate() {
                return Date;
            }

            public void setDate(String Date) {
                this.Date = Date;
            }

            public String getExamTime() {
                return ExamTime;
            }

            public void setExamTime(String ExamTime) {
                this.ExamTime = ExamTime;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getMode() {
                return Mode;
            }

            public void setMode(int Mode) {
                this.Mode = Mode;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public boolean isToday() {
                return Today;
            }

            public void setToday(boolean Today) {
                this.Today = Today;
            }

            public List<StudyPlanDetailsBean> getStudyPlanDetails() {
                return StudyPlanDetails;
            }

            public void setStudyPlanDetails(List<StudyPlanDetailsBean> StudyPlanDetails) {
                this.StudyPlanDetails = StudyPlanDetails;
            }

            /**
             * Leaf row of the tree. Besides the data fields it carries expend and level, which are
             * stored and returned like the rest, and IsRest, which is declared further down, below
             * its accessors.
             */
            public static class StudyPlanDetailsBean {

                private String CycleDate;
                private int Father;
                private int Id;
                private int Lock;
                private int Mode;
                private String Name;
                private int Self;
                private String Type;
                private int Rid;
                private int State;
                /**
                 * Defaults to false, and nothing in this class changes it except setExpend.
                 */
                private boolean expend;
                /**
                 * Defaults to 0, and like expend it is changed only through setLevel.
                 */
                private int level;
                /**
                 * Progress is kept as a String and ProgressCount as an int, and neither is derived
                 * from the other here.
                 */
                private String Progress;
                private int ProgressCount;
                private String ExamTime;
                private String HandoutUrl;

                /**
                 * Reads IsRest, the field declared just below this pair; the accessor names drop
                 * the Is prefix, so callers use isRest and setRest.
                 */
                public boolean isRest() {
                    return IsRest;
                }

                public void setRest(boolean rest) {
                    IsRest = rest;
                }

                /**
                 * Declared after its accessors, which Java allows because field order inside a
                 * class does not limit access from methods; defaults to false.
                 */
                private boolean IsRest;

                public int getProgressCount() {
                    return ProgressCount;
                }

                public void setProgressCount(int progressCount) {
                    ProgressCount = progressCount;
                }

                public String getProgress() {
                    return Progress;
                }

                public void setProgress(String progress) {
                    Progress = progress;
                }

                public int getLevel() {
                    return level;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public boolean isExpend() {
                    return expend;
                }

                public void setExpend(boolean expend) {
                    this.expend = expend;
                }

                public int getFather() {
                    return Father;
                }

                public void setFather(int Father) {
                    this.Father = Father;
                }

                public int getId() {
                    return Id;
                }

                public void setId(int Id) {
                    this.Id = Id;
                }

                public int getLock() {
                    return Lock;
                }

                public void setLock(int Lock) {
                    this.Lock = Lock;
                }

                public int getMode() {
                    return Mode;
                }

                public void setMode(int Mode) {
                    this.Mode = Mode;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public int getSelf() {
                    return Self;
                }

                public void setSelf(int Self) {
                    this.Self = Self;
                }

                public String getType() {
                    return Type;
                }

                public void setType(String Type) {
                    this.Type = Type;
                }

                public int getRid() {
                    return Rid;
                }

                public void setRid(int Rid) {
                    this.Rid = Rid;
                }

                public int getState() {
                    return State;
                }

                public void setState(int State) {
                    this.State = State;
                }

                public String getExamTime() {
                    return ExamTime;
                }

                public void setExamTime(String examTime) {
                    ExamTime = examTime;
                }

                /**
                 * Concatenating with an empty string means this never returns null. A set value
                 * such as "abc" comes back unchanged, but a null CycleDate comes back as the
                 * four-letter text null, so a null or emptiness check on the result will not catch
                 * a missing value.
                 */
                public String getCycleDate() {
                    return "" + CycleDate;
                }

                public void setCycleDate(String cycleDate) {
                    CycleDate = cycleDate;
                }


                public String getHandoutUrl() {
                    return HandoutUrl;
                }

                public void setHandoutUrl(String handoutUrl) {
                    HandoutUrl = handoutUrl;
                }
            }
        }
    }
}
