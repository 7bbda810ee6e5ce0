/*
 * Holds a parsed list of discussion entries inside a status envelope, with explicit
 * @SerializedName bindings from capitalized JSON keys to camelCase fields. The outer bean, DataDTO
 * and SubDTO all implement Serializable, so a parsed result can be put into a Java serialization
 * stream. That works only if the List instances it holds are serializable too, because the
 * declared List type does not guarantee it. Four fields in DataDTO carry no annotation and are
 * absent from the documented shape, so they are client-side state that parsing leaves at 0 or
 * false.
 */
package com.belraren.bean.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DiscussListGsonBean implements Serializable {


    /**
     * Code : string
     * Message : string
     * Data : [{"Contents":"string","CollectionsCount":0,"AddTime":"string","Uid":"string","UserName":"string","CollectionsMark":0,"Tid":0,"ReplyCount":0,"Thing":0,"HeadPortrait":"string","Id":0,"ReplyId":0,"DeleteMark":0,"Sub":[{}],"ThingMark":0,"Files":["string"],"TQid":0,"QuoteContent":"string","QuoteUserName":"string","QuoteId":0,"QuoteFiles":["string"]}]
     * Total : 0
     * Ext : string
     */

    @SerializedName("Code")
    private String code;
    /**
     * Each annotation fixes the JSON key independently of the Java field name. Renaming a field
     * keeps parsing intact, but editing an annotation string changes which key is read. Gson
     * matches keys case-sensitively, so "message" would not fill this field.
     */
    @SerializedName("Message")
    private String message;
    @SerializedName("Total")
    private int total;
    @SerializedName("Ext")
    private String ext;
    /**
     * Left null when Data is absent. The getter hands out this same list, so changes through it
     * alter the bean.
     */
    @SerializedName("Data")
    private List<DataDTO> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One discussion entry. Its annotated fields follow the sample shape in the comment below.
     * Absent keys leave ints at 0, Strings null and Lists null, and a value of 0 cannot be told
     * apart from a missing key.
     */
    public static class DataDTO implements Serializable {
        /**
         * Contents : string
         * CollectionsCount : 0
         * AddTime : string
         * Uid : string
         * UserName : string
         * CollectionsMark : 0
         * Tid : 0
         * ReplyCount : 0
         * Thing : 0
         * HeadPortrait : string
         * Id : 0
         * ReplyId : 0
         * DeleteMark : 0
         * Sub : [{}]
         * ThingMark : 0
         * Files : ["string"]
         * TQid : 0
         * QuoteContent : string
         * QuoteUserName : string
         * QuoteId : 0
         * QuoteFiles : ["string"]
         */

        @SerializedName("Contents")
        private String contents;
        /**
         * CollectionsCount and ReplyCount are plain ints. Nothing here adjusts them when
         * collectionsMark or other fields change, so any change a caller makes to one must be
         * mirrored in the other by the caller.
         */
        @SerializedName("CollectionsCount")
        private int collectionsCount;
        @SerializedName("AddTime")
        private String addTime;
        @SerializedName("Uid")
        private String uid;
        @SerializedName("UserName")
        private String userName;
        /**
         * collectionsMark and thingMark are ints read from the reply. originCollectionsMark and
         * originThingMark below are separate fields that only a caller fills, so comparing each
         * pair is the only way this bean can show that a mark changed after loading.
         */
        @SerializedName("CollectionsMark")
        private int collectionsMark;
        @SerializedName("Tid")
        private int tid;
        @SerializedName("ReplyCount")
        private int replyCount;
        @SerializedName("Thing")
        private int thing;
        @SerializedName("HeadPortrait")
        private String headPortrait;
        @SerializedName("Id")
        private int id;
        @SerializedName("ReplyId")
        private int replyId;
        @SerializedName("DeleteMark")
        private int deleteMark;
        @SerializedName("ThingMark")
        private int thingMark;
        /**
         * Bound to the key "TQid" with a lower-case d. DiscussListGsonBeanCopy spells its field
         * TQId, so the two classes read different keys and cannot share one payload for this
         * value.
         */
        @SerializedName("TQid")
        private int tQid;
        @SerializedName("QuoteContent")
        private String quoteContent;
        @SerializedName("QuoteUserName")
        private String quoteUserName;
        @SerializedName("QuoteId")
        private int quoteId;
        /**
         * Element type SubDTO declares no fields. Gson skips unknown keys by default, so each
         * object in Sub parses to an empty instance, and only the number of entries carries
         * information.
         */
        @SerializedName("Sub")
        private List<SubDTO> sub;
        /**
         * Files and QuoteFiles are lists of plain strings. Either one stays null, rather than
         * empty, when its key is missing.
         */
        @SerializedName("Files")
        private List<String> files;
        @SerializedName("QuoteFiles")
        private List<String> quoteFiles;
        private int originCollectionsMark;//收藏原始状态
        private boolean existSync;//是否已经同步到笔记
        private int syncNoteId;//同步后笔记的id
        private int originThingMark;//点赞原始状态

        public int getOriginCollectionsMark() {
            return originCollectionsMark;
        }

        public void setOriginCollectionsMark(int originCollectionsMark) {
            this.originCollectionsMark = originCollectionsMark;
        }

        public boolean isExistSync() {
            return existSync;
        }

        public void setExistSync(boolean existSync) {
            this.existSync = existSync;
        }

        public int getSyncNoteId() {
            return syncNoteId;
        }

        public void setSyncNoteId(int syncNoteId) {
            this.syncNoteId = syncNoteId;
        }

        public int getOriginThingMark() {
            return originThingMark;
        }

        public void setOriginThingMark(int originThingMark) {
            this.originThingMark = originThingMark;
        }

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public int getCollectionsCount() {
            return collectionsCount;
        }

        public void setCollectionsCount(int collectionsCount) {
            this.collectionsCount = collectionsCount;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getCollectionsMark() {
            return collectionsMark;
        }

        public void setCollectionsMark(int collectionsMark) {
            this.collectionsMark = collectionsMark;
        }

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public int getThing() {
            return thing;
        }

        public void setThing(int thing) {
            this.thing = thing;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getReplyId() {
            return replyId;
        }

        public void setReplyId(int replyId) {
            this.replyId = replyId;
        }

        public int getDeleteMark() {
            return deleteMark;
        }

        public void setDeleteMark(int deleteMark) {
            this.deleteMark = deleteMark;
        }

        public int getThingMark() {
            return thingMark;
        }

        public void setThingMark(int thingMark) {
            this.thingMark = thingMark;
        }

        public int getTQid() {
            return tQid;
        }

        public void setTQid(int tQid) {
            this.tQid = tQid;
        }

        public String getQuoteContent() {
            return quoteContent;
        }

        public void setQuoteContent(String quoteContent) {
            this.quoteContent = quoteContent;
        }

        public String getQuoteUserName() {
            return quoteUserName;
        }

        public void setQuoteUserName(String quoteUserName) {
            this.quoteUserName = quoteUserName;
        }

        public int getQuoteId() {
            return quoteId;
        }

        public void setQuoteId(int quoteId) {
            this.quoteId = quoteId;
        }

        public List<SubDTO> getSub() {
            return sub;
        }

        public void setSub(List<SubDTO> sub) {
            this.sub = sub;
        }

        public List<String> getFiles() {
            return files;
        }

        public void setFiles(List<String> files) {
            this.files = files;
        }

        public List<String> getQuoteFiles() {
            return quoteFiles;
        }

        public void setQuoteFiles(List<String> quoteFiles) {
            this.quoteFiles = quoteFiles;
        }

        /**
         * Declares no fields, so it only marks how many nested entries the reply held. It
         * implements Serializable so that lists of it do not stop DataDTO from serializing.
         */
        public static class SubDTO implements Serializable {
        }
    }
}
