/*
 * Holds one index result whose outer object has Code, Ext, Message, Total and a single DataBean
 * rather than a list. DataBean gathers counts (Rate, TotalAnswer, TotalAnswerVolume, TotalStudy),
 * two text fields, the Scholarship and StudyPlan flags, a nested TClassBean with its teacher list,
 * and a list of LineChartDataBean points. All accessors store and return values unchanged.
 * Primitives default to 0 or false, and objects and lists default to null until they are set.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class StudyIndexGson {

    private String Code;
    /**
     * A single object, not a list as in StudyAllPlanGson; null until setData is called.
     */
    private DataBean Data;
    private String Ext;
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

    /**
     * Payload of the index result. Its fields are independent, so nothing here keeps Rate or the
     * totals consistent with LineChartData.
     */
    public static class DataBean {

        private int Rate;
        private String Report;
        private String Surpass;
        private TClassBean TClass;
        private int TotalAnswer;
        private int TotalAnswerVolume;
        private int TotalStudy;
        private List<LineChartDataBean> LineChartData;
        private boolean Scholarship;

        /**
         * Reads and writes the StudyPlan flag declared just below, which defaults to false when
         * never set.
         */
        public boolean isStudyPlan() {
            return StudyPlan;
        }

        public void setStudyPlan(boolean studyPlan) {
            StudyPlan = studyPlan;
        }

        private boolean StudyPlan;

        public boolean isScholarship() {
            return Scholarship;
        }

        public void setScholarship(boolean scholarship) {
            Scholarship = scholarship;
        }

        public int getRate() {
            return Rate;
        }

        public void setRate(int Rate) {
            this.Rate = Rate;
        }

        public String getReport() {
            return Report;
        }

        public void setReport(String Report) {
            this.Report = Report;
        }

        public String getSurpass() {
            return Surpass;
        }

        public void setSurpass(String Surpass) {
            this.Surpass = Surpass;
        }

        public TClassBean getTClass() {
            return TClass;
        }

        public void setTClass(TClassBean TClass) {
            this.TClass = TClass;
        }

        public int getTotalAnswer() {
            return TotalAnswer;
        }

        public void setTotalAnswer(int TotalAnswer) {
            this.TotalAnswer = TotalAnswer;
        }

        public int getTotalAnswerVolume() {
            return TotalAnswerVolume;
        }

        public void setTotalAnswerVolume(int TotalAnswerVolume) {
            this.TotalAnswerVolume = TotalAnswerVolume;
        }

        public int getTotalStudy() {
            return TotalStudy;
        }

        public void setTotalStudy(int TotalStudy) {
            this.TotalStudy = TotalStudy;
        }

        /**
         * Returns the stored list itself, so sorting or trimming it in a caller changes this bean;
         * null until set.
         */
        public List<LineChartDataBean> getLineChartData() {
            return LineChartData;
        }

        public void setLineChartData(List<LineChartDataBean> LineChartData) {
            this.LineChartData = LineChartData;
        }

        /**
         * Class details: BottomTitle, Name, an ImgUrl string, a Wid string, LableStr and Tag, plus
         * a list of TeacherBean. Tag is declared below its own accessors.
         */
        public static class TClassBean {

            private String BottomTitle;
            private String ImgUrl;
            private String Name;
            private String Wid;
            private List<TeacherBean> Teachers;
            private String LableStr;

            public String getLableStr() {
                return LableStr;
            }

            public void setLableStr(String lableStr) {
                LableStr = lableStr;
            }

            public String getTag() {
                return Tag;
            }

            public void setTag(String tag) {
                this.Tag = tag;
            }

            private String Tag;

            public String getBottomTitle() {
                return BottomTitle;
            }

            public void setBottomTitle(String BottomTitle) {
                this.BottomTitle = BottomTitle;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getWid() {
                return Wid;
            }

            public void setWid(String Wid) {
                this.Wid = Wid;
            }

            public List<TeacherBean> getTeachers() {
                return Teachers;
            }

            public void setTeachers(List<TeacherBean> Teachers) {
                this.Teachers = Teachers;
            }

            /**
             * One teacher, holding only an ImgUrl string and a Name.
             */
            public static class TeacherBean {

                private String ImgUrl;
                private String Name;

                public String getImgUrl() {
                    return ImgUrl;
                }

                public void setImgUrl(String ImgUrl) {
                    this.ImgUrl = ImgUrl;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }
            }
        }

        /**
         * One point of the line chart: a Date label, an int Value, and a Show flag that defaults
         * to false when never set.
         */
        public static class LineChartDataBean {

            private String Date;
            private int Value;
            private boolean Show;

            public String getDate() {
                return Date;
            }

            public void setDate(String Date) {
                this.Date = Date;
            }

            public int getValue() {
                return Value;
            }

            public void setValue(int Value) {
                this.Value = Value;
            }

            public boolean isShow() {
                return Show;
            }

            public void setShow(boolean Show) {
                this.Show = Show;
            }
        }
    }
}
