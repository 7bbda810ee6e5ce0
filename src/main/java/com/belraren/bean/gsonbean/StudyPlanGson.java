/*
 * Holds a yearly plan view. The outer object carries Code, Ext, Message, Total and one DataBean,
 * and DataBean carries AnnualReport, TotalWeek, Year, StartTime and a list of StudyPlanViewBean.
 * Each StudyPlanViewBean describes one plan entry and reuses StudyAllPlanGson's
 * StudyPlanDetailsBean for its detail rows, so the two files share that type. Besides its data,
 * each entry can also hold an Android BaseAdapter, which ties a view object to the data row.
 */
package com.belraren.bean.gsonbean;

import android.widget.BaseAdapter;

import java.util.List;

public class StudyPlanGson {

    private String Code;
    private String Ext;
    private String Message;
    private int Total;
    private DataBean Data;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String AnnualReport;
        /**
         * An int kept apart from the list, so nothing ties it to the size of StudyPlanView.
         */
        private int TotalWeek;
        private String Year;
        private String StartTime;


        private List<StudyPlanViewBean> StudyPlanView;

        public String getAnnualReport() {
            return AnnualReport;
        }

        public void setAnnualReport(String AnnualReport) {
            this.AnnualReport = AnnualReport;
        }

        public int getTotalWeek() {
            return TotalWeek;
        }

        public void setTotalWeek(int TotalWeek) {
            this.TotalWeek = TotalWeek;
        }

        public String getYear() {
            return Year;
        }

        public void setYear(String Year) {
            this.Year = Year;
        }

        public List<StudyPlanViewBean> getStudyPlanView() {
            return StudyPlanView;
        }

        public void setStudyPlanView(List<StudyPlanViewBean> StudyPlanView) {
            this.StudyPlanView = StudyPlanView;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
        }

        /**
         * One plan entry. FinishedCount is stored as given and is not computed from
         * StudyPlanDetails here.
         */
        public static class StudyPlanViewBean {

            private String Date;
            private String DateWeek;
            private String ExamTime;
            private int Id;
            private int Mode;
            private int FinishedCount;
            private String Name;
            private int State;
            private boolean Today;
            /**
             * The element type comes from StudyAllPlanGson, so a field added there also appears in
             * these rows.
             */
            private List<StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean> StudyPlanDetails;
            /**
             * An Android list adapter kept on the data row. It is set and returned as is, so the
             * entry holds a reference to it for as long as the entry itself is reachable.
             */
            private BaseAdapter adapter;

            public BaseAdapter getAdapter() {
                return adapter;
            }

            public void setAdapter(BaseAdapter adapter) {
                this.adapter = adapter;
            }


            public int getFinishedCount() {
                return FinishedCount;
            }

            public void setFinishedCount(int finishedCount) {
                FinishedCount = finishedCount;
            }


            public String getDate() {
                return Date;
            }

            public void setDate(String Date) {
                this.Date = Date;
            }

            /**
             * Never returns null: a null DateWeek becomes the text null, while any other value
             * comes back unchanged, so callers testing for a missing label must also handle that
             * text.
             */
            public String getDateWeek() {
                return "" + DateWeek;
            }

            public void setDateWeek(String DateWeek) {
                this.DateWeek = DateWeek;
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

            public List<StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean> getStudyPlanDetails() {
                return StudyPlanDetails;
            }

            public void setStudyPlanDetails(List<StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean> StudyPlanDetails) {
                this.StudyPlanDetails = StudyPlanDetails;
            }

        }
    }
}
