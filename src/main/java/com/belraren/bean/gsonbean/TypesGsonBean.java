package com.belraren.bean.gsonbean;

import java.io.Serializable;
import java.util.List;

public class TypesGsonBean implements Serializable {

    private String Code;
    private String Message;
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> List;

        public List<ListBean> getList() {
            return List;
        }

        public static class ListBean implements Serializable {

            private int Id;
            private String Name;
            private String Type;
            private String ExamTime;
            private int TotalScore;
            private int QualifiedScore;
            private String Progress;
            private String Rate;

            public int getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }

            public String getType() {
                return Type;
            }

            public String getExamTime() {
                return ExamTime;
            }

            public int getTotalScore() {
                return TotalScore;
            }

            public int getQualifiedScore() {
                return QualifiedScore;
            }

            public String getProgress() {
                return Progress;
            }

            public void setProgress(String progress) {
                Progress = progress;
            }

            public String getRate() {
                return Rate;
            }

            public void setRate(String rate) {
                Rate = rate;
            }
        }
    }
}
