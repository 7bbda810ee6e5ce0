/*
 * Holds one parsed answer-detail response. An outer wrapper with Code, Message and Total surrounds
 * a single DataBean, which carries the answer's text, author, counters, share fields, a picture
 * list and a reply list. The classes only store values: each getter returns the field as it was
 * last set, so whatever fills the object decides what a caller sees. Fields start with a capital
 * letter, and a reflection-based JSON mapper such as Gson matches field names to keys by default,
 * so renaming a field changes which key fills it.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

/**
 * 答案详情
 */
public class AnswerDetailsGsonBean {

    private String Code;
    /**
     * Data is a single object here, unlike the list in AnswerListGsonBean. It stays null when
     * nothing sets it, so callers must check it before reading nested values.
     */
    private DataBean Data;
    private String Message;
    /**
     * Total is a primitive int, so an absent value reads as 0 rather than null.
     */
    private int Total;

    public String getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public int getTotal() {
        return Total;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    /**
     * Holds the answer itself. It repeats the summary fields of AnswerListGsonBean.DataBean and
     * adds Content, OfficialReply, the share fields and the two lists.
     */
    public static class DataBean {

        private int CollectCount;
        private String Content;
        private String Description;
        private String HeadPortrait;
        private int Id;
        /**
         * This is a primitive boolean, so an absent value reads as false. Its getter is named
         * isIsCollect because the field name already starts with Is.
         */
        private boolean IsCollect;
        private String Nickname;
        /**
         * Typed as the nested DataBean of ReplyGsonBean, so the official reply carries that
         * class's fields, not ReplyListBean's.
         */
        private ReplyGsonBean.DataBean OfficialReply;
        /**
         * ReplyCount is stored as given and is not derived from ReplyList; nothing here keeps it
         * equal to that list's size.
         */
        private int ReplyCount;

        private String ShareDescription;
        private String ShareLink;
        private String ShareThumbnail;
        private String ShareTitle;
        private String Time;
        private String Title;
        private int ViewCount;

        /**
         * Pic and ReplyList are null, not empty, when unset, so a caller iterating either one must
         * handle null first.
         */
        private List<PicBean> Pic;
        private List<ReplyListBean> ReplyList;

        public int getCollectCount() {
            return CollectCount;
        }

        public String getContent() {
            return Content;
        }

        public String getDescription() {
            return Description;
        }

        public String getHeadPortrait() {
            return HeadPortrait;
        }

        public int getId() {
            return Id;
        }

        /**
         * Returns the primitive IsCollect, which is false unless something set it to true.
         */
        public boolean isIsCollect() {
            return IsCollect;
        }

        public String getNickname() {
            return Nickname;
        }

        public ReplyGsonBean.DataBean getOfficialReply() {
            return OfficialReply;
        }

        public int getReplyCount() {
            return ReplyCount;
        }

        public String getShareDescription() {
            return ShareDescription;
        }

        public String getShareLink() {
            return ShareLink;
        }

        public String getShareThumbnail() {
            return ShareThumbnail;
        }

        public String getShareTitle() {
            return ShareTitle;
        }

        public String getTime() {
            return Time;
        }

        public String getTitle() {
            return Title;
        }

        public int getViewCount() {
            return ViewCount;
        }

        public List<PicBean> getPic() {
            return Pic;
        }

        public List<ReplyListBean> getReplyList() {
            return ReplyList;
        }

        public void setCollectCount(int CollectCount) {
            this.CollectCount = CollectCount;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setHeadPortrait(String HeadPortrait) {
            this.HeadPortrait = HeadPortrait;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setIsCollect(boolean IsCollect) {
            this.IsCollect = IsCollect;
        }

        public void setNickname(String Nickname) {
            this.Nickname = Nickname;
        }

        public void setOfficialReply(ReplyGsonBean.DataBean OfficialReply) {
            this.OfficialReply = OfficialReply;
        }

        public void setReplyCount(int ReplyCount) {
            this.ReplyCount = ReplyCount;
        }

        public void setShareDescription(String ShareDescription) {
            this.ShareDescription = ShareDescription;
        }

        public void setShareLink(String ShareLink) {
            this.ShareLink = ShareLink;
        }

        public void setShareThumbnail(String ShareThumbnail) {
            this.ShareThumbnail = ShareThumbnail;
        }

        public void setShareTitle(String ShareTitle) {
            this.ShareTitle = ShareTitle;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setViewCount(int ViewCount) {
            this.ViewCount = ViewCount;
        }

        public void setPic(List<PicBean> Pic) {
            this.Pic = Pic;
        }

        public void setReplyList(List<ReplyListBean> ReplyList) {
            this.ReplyList = ReplyList;
        }

        /**
         * One picture entry, a key paired with a url; both are plain strings that stay null when
         * unset and are not checked or combined here.
         */
        public static class PicBean {

            private String key;
            private String url;

            public String getKey() {
                return key;
            }

            public String getUrl() {
                return url;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * One reply in the answer's reply list. Its int fields default to 0 and Praise defaults to
         * false when unset.
         */
        public static class ReplyListBean {

            /**
             * AId, Id and ReplyId are three separate int fields; nothing in this class relates
             * them to each other or to DataBean.Id.
             */
            private int AId;
            private String Content;
            private String HeadPortrait;
            private int Id;
            private String Nickname;
            private boolean Praise;
            private int ReplyCount;
            private int ReplyId;
            private int Thing;

            public int getAId() {
                return AId;
            }

            public String getContent() {
                return Content;
            }

            public String getHeadPortrait() {
                return HeadPortrait;
            }

            public int getId() {
                return Id;
            }

            public String getNickname() {
                return Nickname;
            }

            /**
             * The boolean getter uses the is prefix, so it is isPraise rather than getPraise.
             */
            public boolean isPraise() {
                return Praise;
            }

            public int getReplyCount() {
                return ReplyCount;
            }

            public int getReplyId() {
                return ReplyId;
            }

            public int getThing() {
                return Thing;
            }

            public void setAId(int AId) {
                this.AId = AId;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public void setHeadPortrait(String HeadPortrait) {
                this.HeadPortrait = HeadPortrait;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setNickname(String Nickname) {
                this.Nickname = Nickname;
            }

            public void setPraise(boolean Praise) {
                this.Praise = Praise;
            }

            public void setReplyCount(int ReplyCount) {
                this.ReplyCount = ReplyCount;
            }

            public void setReplyId(int ReplyId) {
                this.ReplyId = ReplyId;
            }

            /**
             * The parameter is lower-case thing, so the unqualified Thing on the left resolves to
             * the field; no this. is needed because the two names differ in case.
             */
            public void setThing(int thing) {
                Thing = thing;
            }
        }
    }
}
