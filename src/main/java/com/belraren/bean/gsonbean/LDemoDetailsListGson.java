/*
 * Holds a detail list that Gson builds from JSON with PascalCase keys. The top-level object
 * carries Code, Ext, Message and Total, plus a Data list of DataBean groups. Each group holds two
 * lists: LiveItem, whose sub-groups go one level deeper through liveColumns, and Live, which is
 * flat. @SerializedName binds each annotated field to its key, so Java names can change but the
 * annotation strings must keep matching the JSON. All nested classes implement Serializable as
 * well, because Java serialization needs every object the tree references to be serializable.
 */
package com.belraren.bean.gsonbean;

import com.google.gson.annotations.SerializedName;

import app.adapter.ListBaseAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level result. Gson leaves a field at its Java default when its key is absent, so code, ext
 * and message can be null and total can be 0.
 */
public class LDemoDetailsListGson implements Serializable {

    @SerializedName("Code")
    private String code;
    @SerializedName("Ext")
    private String ext;
    @SerializedName("Message")
    private String message;
    /**
     * Read from "Total" as a JSON number. Nothing in this class checks it against data.size(), so
     * the two can differ.
     */
    @SerializedName("Total")
    private int total;
    /**
     * Stays null, not an empty list, when Data is missing or null in the JSON, so callers must
     * check it before iterating.
     */
    @SerializedName("Data")
    private List<DataBean> data;

    public String getCode() {
        return code;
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

    /**
     * Returns the field itself, so adding or removing items through the returned list changes this
     * object's data.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One group in Data. Its LiveItem list holds sub-groups whose entries sit one level further
     * down, while its Live list holds entries directly.
     */
    public static class DataBean implements Serializable {
        /**
         * Typed as String, unlike the int Count next to it, so callers must parse it themselves
         * before doing arithmetic.
         */
        @SerializedName("RenewCount")
        private String renewCount;
        @SerializedName("Id")
        private int id;
        @SerializedName("Name")
        private String name;
        @SerializedName("Count")
        private int count;
        @SerializedName("ParentId")
        private int parentId;
        /**
         * LiveItem and Live are separate lists with separate element types. Either can be null on
         * its own when its key is missing.
         */
        @SerializedName("LiveItem")
        private List<LiveItemBean> liveItem;
        @SerializedName("Live")
        private List<LiveBean> live;

        /**
         * Bound to "Checked", so the JSON can preset it. setChecked then overwrites it locally,
         * and turning the bean back into JSON with Gson writes the local value under the same key.
         */
        @SerializedName("Checked")
        private boolean checked;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getRenewCount() {
            return renewCount;
        }

        public void setRenewCount(String renewCount) {
            this.renewCount = renewCount;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }

        public List<LiveItemBean> getLiveItem() {
            return liveItem;
        }

        public List<LiveBean> getLive() {
            return live;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setLiveItem(List<LiveItemBean> liveItem) {
            this.liveItem = liveItem;
        }

        public void setLive(List<LiveBean> live) {
            this.live = live;
        }

        /**
         * Sub-group inside a DataBean's LiveItem list. Its entries are in liveColumns, one level
         * below.
         */
        public static class LiveItemBean implements Serializable {
            @SerializedName("Id")
            private int id;
            @SerializedName("Name")
            private String name;
            /**
             * Sum is kept as a String while Count is an int, so only Count can be used in
             * arithmetic without parsing.
             */
            @SerializedName("Sum")
            private String sum;
            @SerializedName("Count")
            private int count;
            private List<LiveColumnsBean> liveColumns;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSum() {
                return sum;
            }

            public int getCount() {
                return count;
            }

            public List<LiveColumnsBean> getLiveColumns() {
                return liveColumns;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSum(String sum) {
                this.sum = sum;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setLiveColumns(List<LiveColumnsBean> liveColumns) {
                this.liveColumns = liveColumns;
            }

            /**
             * Leaf entry of the grouped tree. It carries every annotated key that LiveBean has,
             * and adds ParentId, Count and sum plus the unannotated fields from canYuyue through
             * Level.
             */
            public static class LiveColumnsBean implements Serializable{
                @SerializedName("Id")
                private int id;
                @SerializedName("Title")
                private String title;
                @SerializedName("Date")
                private String date;
                @SerializedName("LiveState")
                private String liveState;
                @SerializedName("Teacher")
                private String teacher;
                @SerializedName("ChatRooms")
                private String chatRooms;
                /**
                 * Progress, RecordTime and the other int fields accept only whole JSON numbers. A
                 * value such as 1.5 makes Gson's int parsing throw, which fails the whole parse
                 * rather than just this field.
                 */
                @SerializedName("Progress")
                private int progress;
                @SerializedName("RecordTime")
                private int recordTime;
                /**
                 * ParentId, Count and sum carry no annotation, so with default naming Gson reads
                 * them from keys spelled exactly like the fields: ParentId and Count in
                 * PascalCase, but sum in lowercase.
                 */
                private int ParentId;
                private int Count;
                private String sum;
                @SerializedName("TaskNum")
                private int taskNum;
                @SerializedName("PrepareNum")
                private int prepareNum;
                @SerializedName("Today")
                private boolean today;
                @SerializedName("Subscribe")
                private boolean subscribe;
                @SerializedName("Task")
                private boolean task;
                @SerializedName("Prepare")
                private boolean prepare;
                @SerializedName("TaskComplete")
                private boolean taskComplete;
                @SerializedName("PrepareComplete")
                private boolean prepareComplete;
                /**
                 * Because the field is named isFree, its accessors are isFree() and setFree().
                 * LiveBean stores the same IsFree key through isIsFree() and setIsFree(), so code
                 * copying between the two classes must pair those differently named methods.
                 */
                @SerializedName("IsFree")
                private boolean isFree;
                @SerializedName("VodTime")
                private int vodTime;


                /**
                 * These fields have no annotation. They are filled from JSON only if keys spelled
                 * canYuyue and wid appear; otherwise they start as false and null until their
                 * setters run.
                 */
                private boolean canYuyue;
                private String wid;

                /**
                 * Holds whatever ListBaseAdapter is passed to setAdapter. JSON does not fill it
                 * unless a key named adapter is present.
                 */
                private ListBaseAdapter adapter;
                /**
                 * expand, the three index fields, typeIndex and Level all start at false or 0.
                 * They change only through their setters or through JSON keys with the same
                 * spelling, and nothing in this class reads them to compute anything else.
                 */
                private boolean expand;
                private int index1, index2, index3;
                private int typeIndex;
                /**
                 * The field is capitalized, so any matching JSON key would have to be spelled
                 * Level, while the accessors are getLevel and setLevel.
                 */
                private int Level;

                public boolean isExpand() {
                    return expand;
                }

                public void setExpand(boolean expand) {
                    this.expand = expand;
                }

                public int getLevel() {
                    return Level;
                }

                public void setLevel(int level) {
                    Level = level;
                }

                public boolean isCanYuyue() {
                    return canYuyue;
                }

                public void setCanYuyue(boolean canYuyue) {
                    this.canYuyue = canYuyue;
                }

                public String getWid() {
                    return wid;
                }

                public void setWid(String wid) {
                    this.wid = wid;
                }

                public ListBaseAdapter getAdapter() {
                    return adapter;
                }

                public void setAdapter(ListBaseAdapter adapter) {
                    this.adapter = adapter;
                }

                public int getIndex1() {
                    return index1;
                }

                public void setIndex1(int index1) {
                    this.index1 = index1;
                }

                public int getIndex2() {
                    return index2;
                }

                public void setIndex2(int index2) {
                    this.index2 = index2;
                }

                public int getIndex3() {
                    return index3;
                }

                public void setIndex3(int index3) {
                    this.index3 = index3;
                }

                public int getTypeIndex() {
                    return typeIndex;
                }

                public void setTypeIndex(int typeIndex) {
                    this.typeIndex = typeIndex;
                }

                public int getVodTime() {
                    return vodTime;
                }

                public void setVodTime(int vodTime) {
                    this.vodTime = vodTime;
                }

                public int getProgress() {
                    return progress;
                }

                public void setProgress(int progress) {
                    this.progress = progress;
                }

                public int getTaskNum() {
                    return taskNum;
                }

                public void setTaskNum(int taskNum) {
                    this.taskNum = taskNum;
                }

                public int getPrepareNum() {
                    return prepareNum;
                }

                public void setPrepareNum(int prepareNum) {
                    this.prepareNum = prepareNum;
                }

                public boolean isToday() {
                    return today;
                }

                public void setToday(boolean today) {
                    this.today = today;
                }

                public boolean isSubscribe() {
                    return subscribe;
                }

                public void setSubscribe(boolean subscribe) {
                    this.subscribe = subscribe;
                }

                public boolean isTask() {
                    return task;
                }

                public void setTask(boolean task) {
                    this.task = task;
                }

                public boolean isPrepare() {
                    return prepare;
                }

                public void setPrepare(boolean prepare) {
                    this.prepare = prepare;
                }

                public boolean isTaskComplete() {
                    return taskComplete;
                }

                public void setTaskComplete(boolean taskComplete) {
                    this.taskComplete = taskComplete;
                }

                public boolean isPrepareComplete() {
                    return prepareComplete;
                }

                public void setPrepareComplete(boolean prepareComplete) {
                    this.prepareComplete = prepareComplete;
                }

                public boolean isFree() {
                    return isFree;
                }

                /**
                 * The parameter is named free rather than isFree, so this assignment reaches the
                 * field without needing this.
                 */
                public void setFree(boolean free) {
                    isFree = free;
                }

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                /**
                 * Date is kept as the raw JSON string; no date parsing happens in this class.
                 */
                public String getDate() {
                    return date;
                }

                public String getLiveState() {
                    return liveState;
                }

                public String getTeacher() {
                    return teacher;
                }

                public String getChatRooms() {
                    return chatRooms;
                }

                public int getRecordTime() {
                    return recordTime;
                }

                public int getParentId() {
                    return ParentId;
                }

                public int getCount() {
                    return Count;
                }

                public String getSum() {
                    return sum;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public void setLiveState(String liveState) {
                    this.liveState = liveState;
                }

                public void setTeacher(String teacher) {
                    this.teacher = teacher;
                }

                public void setChatRooms(String chatRooms) {
                    this.chatRooms = chatRooms;
                }

                public void setRecordTime(int recordTime) {
                    this.recordTime = recordTime;
                }

                public void setParentId(int ParentId) {
                    this.ParentId = ParentId;
                }

                public void setCount(int Count) {
                    this.Count = Count;
                }

                public void setSum(String sum) {
                    this.sum = sum;
                }
            }
        }

        /**
         * Flat entry in a DataBean's Live list. It has the same annotated keys as LiveColumnsBean
         * but none of that class's extra fields.
         */
        public static class LiveBean implements Serializable {
            @SerializedName("Id")
            private int id;
            @SerializedName("Title")
            private String title;
            @SerializedName("Date")
            private String date;
            @SerializedName("LiveState")
            private String liveState;
            @SerializedName("Teacher")
            private String teacher;
            @SerializedName("ChatRooms")
            private String chatRooms;
            @SerializedName("Progress")
            private int progress;
            @SerializedName("RecordTime")
            private int recordTime;
            @SerializedName("TaskNum")
            private int taskNum;
            @SerializedName("PrepareNum")
            private int prepareNum;
            @SerializedName("TaskComplete")
            private boolean taskComplete;
            @SerializedName("PrepareComplete")
            private boolean prepareComplete;
            @SerializedName("IsFree")
            private boolean isFree;
            @SerializedName("Today")
            private boolean today;
            @SerializedName("Subscribe")
            private boolean subscribe;
            @SerializedName("Task")
            private boolean task;
            @SerializedName("Prepare")
            private boolean prepare;

            @SerializedName("VodTime")
            private int vodTime;

            public int getVodTime() {
                return vodTime;
            }

            public void setVodTime(int vodTime) {
                this.vodTime = vodTime;
            }

            public int getTaskNum() {
                return taskNum;
            }

            public void setTaskNum(int taskNum) {
                this.taskNum = taskNum;
            }

            public int getPrepareNum() {
                return prepareNum;
            }

            public void setPrepareNum(int prepareNum) {
                this.prepareNum = prepareNum;
            }

            public boolean isTaskComplete() {
                return taskComplete;
            }

            public void setTaskComplete(boolean taskComplete) {
                this.taskComplete = taskComplete;
            }

            public boolean isPrepareComplete() {
                return prepareComplete;
            }

            public void setPrepareComplete(boolean prepareComplete) {
                this.prepareComplete = prepareComplete;
            }

            /**
             * Accessor pair named after the IsFree key; both methods read and write the isFree
             * field.
             */
            public boolean isIsFree() {
                return isFree;
            }

            public void setIsFree(boolean isFree) {
                this.isFree = isFree;
            }

            public boolean isSubscribe() {
                return subscribe;
            }

            public void setSubscribe(boolean subscribe) {
                this.subscribe = subscribe;
            }

            public boolean isTask() {
                return task;
            }

            public void setTask(boolean task) {
                this.task = task;
            }

            public boolean isPrepare() {
                return prepare;
            }

            public void setPrepare(boolean prepare) {
                this.prepare = prepare;
            }

            public boolean isToday() {
                return today;
            }

            public void setToday(boolean today) {
                this.today = today;
            }

            public int getProgress() {
                return progress;
            }

            public void setProgress(int progress) {
                this.progress = progress;
            }

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDate() {
                return date;
            }

            public String getLiveState() {
                return liveState;
            }

            public String getTeacher() {
                return teacher;
            }

            public String getChatRooms() {
                return chatRooms;
            }

            public int getRecordTime() {
                return recordTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setLiveState(String liveState) {
                this.liveState = liveState;
            }

            public void setTeacher(String teacher) {
                this.teacher = teacher;
            }

            public void setChatRooms(String chatRooms) {
                this.chatRooms = chatRooms;
            }

            public void setRecordTime(int recordTime) {
                this.recordTime = recordTime;
            }
        }
    }
}
