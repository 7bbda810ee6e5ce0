/*
 * Maps a page of discussion posts on a question. Unlike the other envelopes here, Data is a JSON
 * array, so getData() returns a list of top-level posts, each carrying its own list of replies.
 * Total is a separate int in the envelope, and nothing here ties it to the size of that list. Most
 * fields name their keys with @SerializedName. The fields discussItems, TypeStr and ReplyName, and
 * the four extra int fields in the replies, rely on Gson's default naming. Keys the server omits
 * leave null strings and lists, 0 ints and false flags.
 */
package com.belraren.bean.tikubean.discuss;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionsDiscussListGson {

    /**
     * Code : OK
     * Ext :
     * Message : OK
     * Total : 67
     */

    @SerializedName("Code")
    private String code;
    /**
     * Null when the key is missing and empty for an empty array. Callers iterate it, so both cases
     * need handling.
     */
    @SerializedName("Data")
    private List<DataBean> data;
    @SerializedName("Ext")
    private String ext;
    @SerializedName("Message")
    private String message;
    /**
     * Nothing in this class checks Total against data.size().
     */
    @SerializedName("Total")
    private int total;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getExt() {
        return ext;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One top-level post. Its fields mirror those of DiscussItemsBean, but the two are separate
     * classes, so a change made to one is not seen by the other.
     */
    public static class DataBean {
        /**
         * AddTime : 5天前
         * Contents : 103期
         * Id : 61
         * Praise : false
         * ReplyCount : 2
         * ReplyId : 0
         * TQId : 11
         * Thing : 0
         */

        @SerializedName("AddTime")
        private String addTime;
        @SerializedName("Contents")
        private String contents;
        /**
         * Null when the HeadPortrait key is absent, so any image loading needs a null check.
         */
        @SerializedName("HeadPortrait")
        private String headPortrait;
        @SerializedName("Id")
        private int id;
        /**
         * A boolean, so a reply that omits Praise reads the same as one that says false.
         */
        @SerializedName("Praise")
        private boolean praise;
        @SerializedName("ReplyCount")
        private int replyCount;
        /**
         * An int, so a missing ReplyId and one sent as 0 read the same.
         */
        @SerializedName("ReplyId")
        private int replyId;
        /**
         * The field is tQId but the key is "TQId", and the accessors are getTQId and setTQId. If
         * the field is renamed, the annotation must stay, or parsing quietly leaves 0.
         */
        @SerializedName("TQId")
        private int tQId;
        @SerializedName("Thing")
        private int thing;
        @SerializedName("Uid")
        private String uid;
        @SerializedName("UserName")
        private String userName;
        /**
         * Reads the key "discussItems" by default naming. It holds this post's nested replies and
         * is null when the key is absent.
         */
        private List<DiscussItemsBean> discussItems;
        /**
         * TypeStr and ReplyName are unannotated, so their keys are "TypeStr" and "ReplyName",
         * spelled exactly like the field names.
         */
        private String TypeStr;
        private String ReplyName;

        public String getAddTime() {
            return addTime;
        }

        public String getContents() {
            return contents;
        }

        public List<DiscussItemsBean> getDiscussItems() {
            return discussItems;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public int getId() {
            return id;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public int getReplyId() {
            return replyId;
        }

        public String getReplyName() {
            return ReplyName;
        }

        public int getTQId() {
            return tQId;
        }

        public int getThing() {
            return thing;
        }

        public String getTypeStr() {
            return TypeStr;
        }

        public String getUid() {
            return uid;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * Returns false both for an unpraised post and for a reply that left out Praise.
         */
        public boolean isPraise() {
            return praise;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public void setDiscussItems(List<DiscussItemsBean> discussItems) {
            this.discussItems = discussItems;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPraise(boolean praise) {
            this.praise = praise;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public void setReplyId(int replyId) {
            this.replyId = replyId;
        }

        public void setReplyName(String replyName) {
            ReplyName = replyName;
        }

        public void setTQId(int tQId) {
            this.tQId = tQId;
        }

        public void setThing(int thing) {
            this.thing = thing;
        }

        public void setTypeStr(String typeStr) {
            TypeStr = typeStr;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * One nested reply. Besides the post fields it has level, num, pageIndex and parentId,
         * read from lowercase keys spelled like those field names.
         */
        public static class DiscussItemsBean {
            /**
             * AddTime : 5天前
             * Contents : 104期
             * Id : 88
             * Praise : false
             * ReplyCount : 0
             * ReplyId : 0
             * TQId : 11
             * Thing : 0
             */

            @SerializedName("AddTime")
            private String addTime;
            @SerializedName("Contents")
            private String contents;
            @SerializedName("HeadPortrait")
            private String headPortrait;
            @SerializedName("Id")
            private int id;
            @SerializedName("Praise")
            private boolean praise;
            @SerializedName("ReplyCount")
            private int replyCount;
            @SerializedName("ReplyId")
            private int replyId;
            @SerializedName("TQId")
            private int tQId;
            @SerializedName("Thing")
            private int thing;
            @SerializedName("Uid")
            private String uid;
            @SerializedName("UserName")
            private String userName;
            /**
             * These four ints default to 0 when the reply omits them, so an entry sent with level
             * 0 and one without the key look alike.
             */
            private int level;
            private int num;
            private int pageIndex;
            private int parentId;
            private String TypeStr;
            private String ReplyName;

            public String getAddTime() {
                return addTime;
            }

            public String getContents() {
                return contents;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public int getId() {
                return id;
            }

            public int getLevel() {
                return level;
            }

            public int getNum() {
                return num;
            }

            public int getPageIndex() {
                return pageIndex;
            }

            public int getParentId() {
                return parentId;
            }

            public int getReplyCount() {
                return replyCount;
            }

            public int getReplyId() {
                return replyId;
            }

            public String getReplyName() {
                return ReplyName;
            }

            public int getTQId() {
                return tQId;
            }

            public int getThing() {
                return thing;
            }

            public String getTypeStr() {
                return TypeStr;
            }

            public String getUid() {
                return uid;
            }

            public String getUserName() {
                return userName;
            }

            public boolean isPraise() {
                return praise;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public void setContents(String contents) {
                this.contents = contents;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setPageIndex(int pageIndex) {
                this.pageIndex = pageIndex;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public void setPraise(boolean praise) {
                this.praise = praise;
            }

            public void setReplyCount(int replyCount) {
                this.replyCount = replyCount;
            }

            public void setReplyId(int replyId) {
                this.replyId = replyId;
            }

            public void setReplyName(String replyName) {
                ReplyName = replyName;
            }

            public void setTQId(int tQId) {
                this.tQId = tQId;
            }

            public void setThing(int thing) {
                this.thing = thing;
            }

            public void setTypeStr(String typeStr) {
                TypeStr = typeStr;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
