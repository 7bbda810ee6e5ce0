package com.belraren.bean.gsonbean;

import java.util.List;

public class WeeklyTasksGson {

    // Sign values: which screen a task opens.
    public static final int sign_video = 1;
    public static final int sign_test = 2;
    public static final int sign_share = 3;
    public static final int sign_share_app = 4;
    public static final int sign_forum = 5;

    private String Code;
    private String Ext;
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public String getExt() {
        return Ext;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private int Id;
        private String Title;
        private String Pic;
        private int Integral;
        private String Schedule;
        /**
         * 1 open, 2 done, 3 reward to claim.
         */
        private int State;
        private int Sign;

        public int getId() {
            return Id;
        }

        public String getTitle() {
            return Title;
        }

        public String getPic() {
            return Pic;
        }

        public int getIntegral() {
            return Integral;
        }

        public String getSchedule() {
            return Schedule;
        }

        public int getState() {
            return State;
        }

        public int getSign() {
            return Sign;
        }
    }
}
