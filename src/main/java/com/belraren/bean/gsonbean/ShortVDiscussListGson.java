package com.belraren.bean.gsonbean;

import java.util.List;

public class ShortVDiscussListGson {

    private String Code;
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String Id;
        private String UserId;
        private String UserName;
        private String ImgUrl;
        private String AutoTag;
        private String Content;
        private String CreateTime;
        private int PraiseCount;
        private boolean IsPraise;
        private int ApplyCount;
        private List<ApplysBean> Applys;

        public String getId() {
            return Id;
        }

        public String getUserId() {
            return UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public String getAutoTag() {
            return AutoTag;
        }

        public String getContent() {
            return Content;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public int getPraiseCount() {
            return PraiseCount;
        }

        public boolean isPraise() {
            return IsPraise;
        }

        public int getApplyCount() {
            return ApplyCount;
        }

        public List<ApplysBean> getApplys() {
            return Applys;
        }

        public static class ApplysBean {

            private String Id;
            private String UserId;
            private String UserName;
            private String ReceiveUserName;
            private String ImgUrl;
            private String AutoTag;
            private String Content;
            private String CreateTime;
            private int PraiseCount;
            private boolean IsPraise;
            /**
             * Set on the client: the comment replied to, the row level (1 comment, 2 reply, 3 "more" row),
             * and for a "more" row the replies left and the next page.
             */
            private String parentId;
            private int level;
            private int num;
            private int pageIndex;

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getUserId() {
                return UserId;
            }

            public void setUserId(String userId) {
                UserId = userId;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String userName) {
                UserName = userName;
            }

            public String getReceiveUserName() {
                return ReceiveUserName;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String imgUrl) {
                ImgUrl = imgUrl;
            }

            public String getAutoTag() {
                return AutoTag;
            }

            public void setAutoTag(String autoTag) {
                AutoTag = autoTag;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String content) {
                Content = content;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String createTime) {
                CreateTime = createTime;
            }

            public int getPraiseCount() {
                return PraiseCount;
            }

            public void setPraiseCount(int praiseCount) {
                PraiseCount = praiseCount;
            }

            public boolean isPraise() {
                return IsPraise;
            }

            public void setPraise(boolean isPraise) {
                IsPraise = isPraise;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getPageIndex() {
                return pageIndex;
            }

            public void setPageIndex(int pageIndex) {
                this.pageIndex = pageIndex;
            }
        }
    }
}
