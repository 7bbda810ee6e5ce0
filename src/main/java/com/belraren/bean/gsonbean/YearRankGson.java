package com.belraren.bean.gsonbean;

import java.util.List;

public class YearRankGson {

    private String Code;
    private DataBean Data;

    public String getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private String StudyTime;
        private int Rank;
        private List<RankListBean> RankList;

        public String getStudyTime() {
            return StudyTime;
        }

        public int getRank() {
            return Rank;
        }

        public List<RankListBean> getRankList() {
            return RankList;
        }

        public static class RankListBean {

            private String ImgUrl;
            private String UserName;
            private String StudyTimeStr;

            public String getImgUrl() {
                return ImgUrl;
            }

            public String getUserName() {
                return UserName;
            }

            public String getStudyTimeStr() {
                return StudyTimeStr;
            }
        }
    }
}
