/*
 * Maps the reply to posting a discussion entry. It has the envelope keys Code, Data, Ext, Message
 * and Total, and Data is the one saved post with its nested replies. It differs from
 * QuestionsDiscussListGson in three ways: Data is a single object rather than an array, TypeStr
 * carries an explicit @SerializedName, and the replies have no ReplyName or paging fields. Gson
 * fills fields by reflection, and any key left out of the reply gives null for strings and lists,
 * 0 for ints and false for Praise.
 */
package com.belraren.bean.tikubean.discuss;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionsSubmitDiscussGson {

    /**
     * Code : OK
     * Ext :
     * Message : OK
     * Total : 0
     */

    @SerializedName("Code")
    private String code;
    /**
     * A single object, not a list. It is null when the reply has no Data key, so check getData()
     * before reading the saved post's id.
     */
    @SerializedName("Data")
    private DataBean data;
    @SerializedName("Ext")
    private String ext;
    @SerializedName("Message")
    private String message;
    /**
     * Total is an int and reads 0 when the key is absent.
     */
    @SerializedName("Total")
    private int total;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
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

    public void setData(DataBean data) {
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

    public static class DataBean {
        /**
         * AddTime : 0小时前
         * Contents : 抬头
         * Id : 103
         * Praise : false
         * ReplyCount : 1
         * ReplyId : 0
         * TQId : 11
         * Thing : 0
         * TypeStr : 0小时前
         */

        @SerializedName("AddTime")
        private String addTime;
        @SerializedName("Contents")
        private String contents;
        @SerializedName("HeadPortrait")
        private String headPortrait;
        /**
         * The id of the saved post. A missing Id reads as 0, which cannot be told apart from an id
         * of zero.
         */
        @SerializedName("Id")
        private int id;
        @SerializedName("Praise")
        private boolean praise;
        @SerializedName("ReplyCount")
        private int replyCount;
        /**
         * An int, so a missing key and a value of 0 read the same. In the nested sample above, the
         * reply's ReplyId equals its parent's Id.
         */
        @SerializedName("ReplyId")
        private int replyId;
        /**
         * The key is "TQId" while the field is tQId. Keep the annotation if the field is renamed,
         * or the value silently stays 0.
         */
        @SerializedName("TQId")
        private int tQId;
        @SerializedName("Thing")
        private int thing;
        /**
         * Unlike the list reply, TypeStr here is annotated, so the field can be named in lower
         * camel case and still read the key "TypeStr".
         */
        @SerializedName("TypeStr")
        private String typeStr;
        @SerializedName("Uid")
        private String uid;
        @SerializedName("UserName")
        private String userName;
        /**
         * The only unannotated field, so it reads the key "discussItems". It is null when absent
         * and empty for an empty array.
         */
        private List<DiscussItemsBean> discussItems;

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

        public int getTQId() {
            return tQId;
        }

        public int getThing() {
            return thing;
        }

        public String getTypeStr() {
            return typeStr;
        }

        public String getUid() {
            return uid;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * Returns false both for an unpraised post and for a reply without the Praise key.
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

        public void setTQId(int tQId) {
            this.tQId = tQId;
        }

        public void setThing(int thing) {
            this.thing = thing;
        }

        public void setTypeStr(String typeStr) {
            this.typeStr = typeStr;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * One nested reply with the same twelve annotated fields as DataBean but no list of its
         * own, so nesting stops one level below the post.
         */
        public static class DiscussItemsBean {
            /**
             * AddTime : 0小时前
             * Contents : 记录
             * Id : 104
             * Praise : false
             * ReplyCount : 0
             * ReplyId : 103
             * TQId : 11
             * Thing : 0
             * TypeStr : 5天前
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
            /**
             * An int, so an absent ReplyCount reads as 0 replies.
             */
            @SerializedName("ReplyCount")
            private int replyCount;
            @SerializedName("ReplyId")
            private int replyId;
            @SerializedName("TQId")
            private int tQId;
            @SerializedName("Thing")
            private int thing;
            /**
             * Also annotated as "TypeStr", matching the parent post's mapping.
             */
            @SerializedName("TypeStr")
            private String typeStr;
            @SerializedName("Uid")
            private String uid;
            @SerializedName("UserName")
            private String userName;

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

            public int getReplyCount() {
                return replyCount;
            }

            public int getReplyId() {
                return replyId;
            }

            public int getTQId() {
                return tQId;
            }

            public int getThing() {
                return thing;
            }

            public String getTypeStr() {
                return typeStr;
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

            public void setPraise(boolean praise) {
                this.praise = praise;
            }

            public void setReplyCount(int replyCount) {
                this.replyCount = replyCount;
            }

            public void setReplyId(int replyId) {
                this.replyId = replyId;
            }

            public void setTQId(int tQId) {
                this.tQId = tQId;
            }

            public void setThing(int thing) {
                this.thing = thing;
            }

            public void setTypeStr(String typeStr) {
                this.typeStr = typeStr;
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
