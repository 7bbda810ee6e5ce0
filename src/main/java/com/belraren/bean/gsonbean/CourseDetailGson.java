package com.belraren.bean.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseDetailGson {

    @SerializedName("Code")
    private String code;
    @SerializedName("Message")
    private String message;
    @SerializedName("Data")
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private double nowPrice;
        private double oldPrice;
        private String introduce;
        private String giveDes;
        private String exTime;
        private String courseTime;
        private List<String> userCoupon;
        private String targs;
        private String serviceDes;
        private double avgScore;
        private int totalCount;
        private boolean isOpenClass;
        private boolean isDiscuss;
        private List<PolicyListBean> policyList;
        private List<TeacherListBean> teacherList;
        private List<GiveListBean> giveList;
        private List<ServiceListBean> serviceList;
        private List<ScoreCountListBean> scoreCountList;
        private List<CourseDiscussListGson.DataBean.DiscussBean> discussList;

        public String getTitle() {
            return title;
        }

        public double getNowPrice() {
            return nowPrice;
        }

        public double getOldPrice() {
            return oldPrice;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getGiveDes() {
            return giveDes;
        }

        public String getExTime() {
            return exTime;
        }

        public String getCourseTime() {
            return courseTime;
        }

        public List<String> getUserCoupon() {
            return userCoupon;
        }

        public String getTargs() {
            return targs;
        }

        public String getServiceDes() {
            return serviceDes;
        }

        public double getAvgScore() {
            return avgScore;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public boolean isOpenClass() {
            return isOpenClass;
        }

        public void setOpenClass(boolean isOpenClass) {
            this.isOpenClass = isOpenClass;
        }

        public boolean isDiscuss() {
            return isDiscuss;
        }

        public void setDiscuss(boolean isDiscuss) {
            this.isDiscuss = isDiscuss;
        }

        public List<PolicyListBean> getPolicyList() {
            return policyList;
        }

        public List<TeacherListBean> getTeacherList() {
            return teacherList;
        }

        public List<GiveListBean> getGiveList() {
            return giveList;
        }

        public List<ServiceListBean> getServiceList() {
            return serviceList;
        }

        public List<ScoreCountListBean> getScoreCountList() {
            return scoreCountList;
        }

        public List<CourseDiscussListGson.DataBean.DiscussBean> getDiscussList() {
            return discussList;
        }

        public static class PolicyListBean {

            private String imgUrl;
            private String title;
            private String description;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }
        }

        public static class TeacherListBean {

            private String imgUrl;
            private String title;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class GiveListBean {

            private String imgUrl;
            private String title;
            private double price;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getTitle() {
                return title;
            }

            public double getPrice() {
                return price;
            }
        }

        public static class ServiceListBean {

            private String title;
            private String description;

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }
        }

        public static class ScoreCountListBean {

            private int score;
            private int counts;

            public int getScore() {
                return score;
            }

            public int getCounts() {
                return counts;
            }
        }
    }
}
