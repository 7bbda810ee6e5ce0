/*
 * Parses a live-session list response with Gson into a three-level tree. The envelope holds Code,
 * Message, Total and Ext plus a Data list of DataDTO groups. Each group holds LiveVideoTypeDTO
 * categories, and each category holds LiveVideoDTO sessions. Gson builds each object through its
 * implicit no-argument constructor and sets fields directly, so any key missing from the JSON
 * leaves its field at the Java default (null, 0 or false). The isExpand and expand flags have
 * setters that callers can flip after parsing; none of the getters depend on them.
 */
package com.belraren.bean.gsonbean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveListGson {

    @SerializedName("Code")
    private String code;
    @SerializedName("Message")
    private String message;
    /**
     * Total is an int, so a missing key reads as 0. A JSON string that is not a number under Total
     * makes Gson throw while parsing the whole response.
     */
    @SerializedName("Total")
    private int total;
    /**
     * This is null when the response has no Data key or Data is JSON null, so a caller looping
     * over getData() must check for null first.
     */
    @SerializedName("Data")
    private List<DataDTO> data;
    /**
     * Typed as String, so Ext must arrive as a JSON string, number, boolean or null. An object or
     * array under this key makes parsing fail, unlike the Object-typed ext in LiveUrlGson.
     */
    @SerializedName("Ext")
    private String ext;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Returns the list Gson built rather than a copy, so changes made through it, such as toggling
     * expand flags, are seen by every holder of this object.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public String getExt() {
        return ext;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    /**
     * One top-level group of the list. Its Quantity is taken as the server sends it and is never
     * recomputed from the size of liveVideoType.
     */
    public static class DataDTO {

        @SerializedName("Id")
        private int id;
        @SerializedName("Title")
        private String title;
        @SerializedName("Quantity")
        private int quantity;
        @SerializedName("LiveVideoType")
        private List<LiveVideoTypeDTO> liveVideoType;

        /**
         * This field has no annotation, so under Gson's default naming it is read only from a JSON
         * key spelled exactly isExpand. Otherwise it stays false until setExpand is called.
         */
        private  boolean isExpand;

        public boolean isExpand() {
            return isExpand;
        }

        public void setExpand(boolean expand) {
            isExpand = expand;
        }
        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getQuantity() {
            return quantity;
        }

        public List<LiveVideoTypeDTO> getLiveVideoType() {
            return liveVideoType;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setLiveVideoType(List<LiveVideoTypeDTO> liveVideoType) {
            this.liveVideoType = liveVideoType;
        }

        /**
         * The second level of the tree. Its isExpand flag is a separate field from the parent
         * group's, so changing one never changes the other.
         */
        public static class LiveVideoTypeDTO {

            @SerializedName("Id")
            private int id;
            @SerializedName("Title")
            private String title;
            @SerializedName("Quantity")
            private int quantity;
            @SerializedName("RenewCount")
            private int renewCount;

            private  boolean isExpand;

            public boolean isExpand() {
                return isExpand;
            }

            public void setExpand(boolean expand) {
                isExpand = expand;
            }
            /**
             * Although it is declared after the accessors, Gson binds fields by reflection
             * regardless of where they sit in the class, so this still maps the LiveVideo key.
             */
            @SerializedName("LiveVideo")
            private List<LiveVideoDTO> liveVideo;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getQuantity() {
                return quantity;
            }

            public int getRenewCount() {
                return renewCount;
            }

            public List<LiveVideoDTO> getLiveVideo() {
                return liveVideo;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setRenewCount(int renewCount) {
                this.renewCount = renewCount;
            }

            public void setLiveVideo(List<LiveVideoDTO> liveVideo) {
                this.liveVideo = liveVideo;
            }

            /**
             * A single session entry. Unlike the two outer levels, its open/closed flag is the
             * field expand rather than isExpand, so a JSON key feeding it would have to be expand.
             */
            public static class LiveVideoDTO {

                /**
                 * Id is a String here while the outer levels use int ids. Gson's String adapter
                 * accepts a JSON number too, so {"Id":42} is stored as the text "42".
                 */
                @SerializedName("Id")
                private String id;
                @SerializedName("Title")
                private String title;
                @SerializedName("Date")
                private String date;
                @SerializedName("Teacher")
                private String teacher;
                /**
                 * The field keeps the capitalised name FuName. setFuName assigns it without this.
                 * because the parameter fuName differs only in case.
                 */
                @SerializedName("FuName")
                private String FuName;
                @SerializedName("LiveState")
                private String liveState;
                @SerializedName("Prepare")
                private boolean prepare;
                @SerializedName("PrepareNum")
                private int prepareNum;
                @SerializedName("PrepareComplete")
                private boolean prepareComplete;
                @SerializedName("Task")
                private boolean task;
                @SerializedName("TaskNum")
                private int taskNum;
                @SerializedName("TaskComplete")
                private boolean taskComplete;
                /**
                 * RightRate and the other unannotated fields below (open, level, sort, aliVid, x,
                 * y, z, expand, state) are matched by their exact Java names under Gson's default
                 * naming. The key for this one therefore needs a capital R.
                 */
                private double RightRate;
                private boolean open;
                @SerializedName("Subscribe")
                private boolean subscribe;
                @SerializedName("ChatRooms")
                private String chatRooms;
                private int level;
                @SerializedName("IsFree")
                private boolean isFree;
                private int sort;
                private String aliVid;
                @SerializedName("recordTime")
                private int recordTime;
                @SerializedName("VideoType")
                private int videoType;
                @SerializedName("VodTime")
                private int vodTime;
                @SerializedName("Progress")
                private int progress;
                private int x;
                private int y;
                private int z;
                private boolean expand;
                @SerializedName("Today")
                private boolean today;

                /**
                 * This is an int and is separate from the String liveState. Neither getter reads
                 * the other.
                 */
                private int state;

                public String getAliVid() {
                    return aliVid;
                }

                public String getChatRooms() {
                    return chatRooms;
                }

                public String getDate() {
                    return date;
                }

                public String getFuName() {
                    return FuName;
                }

                /**
                 * TextUtils.isEmpty is true for both null and "", so a missing or null Id comes
                 * back as "" and callers can compare or concatenate without a null check. For
                 * example, {"Id":null} yields "" and {"Id":"42"} yields "42".
                 */
                public String getId() {
                    if (TextUtils.isEmpty(id)){
                        return  "";
                    }
                    return id;
                }

                public int getLevel() {
                    return level;
                }

                /**
                 * Follows the same null-to-empty rule as getId. Only length zero counts as empty,
                 * so a value made of a single space is returned unchanged.
                 */
                public String getLiveState() {
                    if (TextUtils.isEmpty(liveState)){
                        return  "";
                    }
                    return liveState;
                }

                public int getPrepareNum() {
                    return prepareNum;
                }

                public int getProgress() {
                    return progress;
                }

                public int getRecordTime() {
                    return recordTime;
                }

                public double getRightRate() {
                    return RightRate;
                }

                public int getSort() {
                    return sort;
                }

                public int getState() {
                    return state;
                }

                public int getTaskNum() {
                    return taskNum;
                }

                public String getTeacher() {
                    return teacher;
                }

                public String getTitle() {
                    return title;
                }

                public int getVideoType() {
                    return videoType;
                }

                public int getVodTime() {
                    return vodTime;
                }

                public int getX() {
                    return x;
                }

                public int getY() {
                    return y;
                }

                public int getZ() {
                    return z;
                }

                public boolean isExpand() {
                    return expand;
                }

                /**
                 * The accessor doubles the is prefix because the field itself is named isFree.
                 * Gson reads the field, not this method, so the name only matters to callers.
                 */
                public boolean isIsFree() {
                    return isFree;
                }

                public boolean isOpen() {
                    return open;
                }

                public boolean isPrepare() {
                    return prepare;
                }

                public boolean isPrepareComplete() {
                    return prepareComplete;
                }

                public boolean isSubscribe() {
                    return subscribe;
                }

                public boolean isTask() {
                    return task;
                }

                public boolean isTaskComplete() {
                    return taskComplete;
                }

                public void setAliVid(String aliVid) {
                    this.aliVid = aliVid;
                }

                public void setChatRooms(String chatRooms) {
                    this.chatRooms = chatRooms;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public void setExpand(boolean expand) {
                    this.expand = expand;
                }

                public void setFuName(String fuName) {
                    FuName = fuName;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setIsFree(boolean isFree) {
                    this.isFree = isFree;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setLiveState(String liveState) {
                    this.liveState = liveState;
                }

                public void setOpen(boolean open) {
                    this.open = open;
                }

                public void setPrepare(boolean prepare) {
                    this.prepare = prepare;
                }

                public void setPrepareComplete(boolean prepareComplete) {
                    this.prepareComplete = prepareComplete;
                }

                public void setPrepareNum(int prepareNum) {
                    this.prepareNum = prepareNum;
                }

                public void setProgress(int progress) {
                    this.progress = progress;
                }

                public void setRecordTime(int recordTime) {
                    this.recordTime = recordTime;
                }

                public void setRightRate(double rightRate) {
                    RightRate = rightRate;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public void setState(int state) {
                    this.state = state;
                }

                public void setSubscribe(boolean subscribe) {
                    this.subscribe = subscribe;
                }

                public void setTask(boolean task) {
                    this.task = task;
                }

                public void setTaskComplete(boolean taskComplete) {
                    this.taskComplete = taskComplete;
                }

                public void setTaskNum(int taskNum) {
                    this.taskNum = taskNum;
                }

                public void setTeacher(String teacher) {
                    this.teacher = teacher;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setVideoType(int videoType) {
                    this.videoType = videoType;
                }

                public void setVodTime(int vodTime) {
                    this.vodTime = vodTime;
                }

                public void setX(int x) {
                    this.x = x;
                }

                public void setY(int y) {
                    this.y = y;
                }

                public void setZ(int z) {
                    this.z = z;
                }

                public boolean isToday() {
                    return today;
                }

                public void setToday(boolean today) {
                    this.today = today;
                }
            }
        }
    }
}
