/*
 * Gson-mapped data holder for one lesson or video entry, mixing server fields with client-side
 * list and playback state. Server fields are filled by Gson, through the @SerializedName key where
 * one is given and otherwise through the exact field name, capitals included. Client fields such
 * as the expand flags, speed, state, indices and the adapter sit on the same object, so list code
 * reads and changes them next to the parsed data. Every accessor is a plain get or set except
 * getId and getLiveState, which turn a null or empty value into "".
 */
package com.belraren.bean.gsonbean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import app.adapter.ListBaseAdapter;

import java.io.Serializable;

public class LiveVideoDTO implements Serializable {
    //非服务器返回字段
    private boolean parentExpand = true;
    /**
     * Gson builds this class through its implicit no-arg constructor, which runs field
     * initialisers. So these client defaults (parentExpand true, the rest false or 0) remain when
     * the JSON lacks the key.
     */
    private boolean isExpand = false;
    /**
     * With no annotation, a JSON key spelled exactly "Speed" would also fill this field, as it
     * would for the other unannotated fields.
     */
    private int Speed = 0;
    private int state = 0;//播放状态
    private boolean isFlag = false;

    //课程类型层级
    private int level;
    /**
     * Object reference to a list adapter over VdTypeGsonBean.DataBean items. It is kept on each
     * entry and reached only through getAdapter and setAdapter.
     */
    private ListBaseAdapter<VdTypeGsonBean.DataBean> adapter;
    private int parent;
    /**
     * Without an annotation, this maps to the lower-case key "time", while the next field maps to
     * "Date".
     */
    private String time;
    @SerializedName("Date")
    private String date;
    @SerializedName("Today")
    private boolean today;
    @SerializedName("Prepare")
    private boolean prepare;            //是否有备课资源
    /**
     * Unannotated, so Gson matches the key "NewMark" letter for letter.
     */
    private int NewMark;
    @SerializedName("Task")
    private boolean task;               //是否有任务
    @SerializedName("TaskNum")
    private int taskNum;                //任务数
    @SerializedName("TaskComplete")
    private boolean taskComplete;       //任务是否完成
    @SerializedName("PrepareComplete")
    private boolean prepareComplete;    //备课是否完成
    @SerializedName("PrepareNum")
    private int prepareNum;             //备课数量
    @SerializedName("Thumbnail")
    private String thumbnail;           //缩略图
    @SerializedName("VodTime")
    private int vodTime;                //视频时长
    @SerializedName("VideoType")
    private int videoType;              //视频类型
    @SerializedName("LiveState")
    private String liveState;           //直播状态
    @SerializedName("Title")
    private String title;               //标题
    @SerializedName("IsFree")
    private boolean isFree;             //是否免费
    @SerializedName("RecordTime")
    private int recordTime;             //默认播放时间
    @SerializedName("Progress")
    private int progress;               //观看进度
    @SerializedName("RightRate")
    private double rightRate;           //作答正确率
    @SerializedName("Subscribe")
    private boolean subscribe;          //是否已订阅
    @SerializedName("ChatRooms")
    private String chatRooms;           //聊天室
    private boolean unPlay;             //不能播放
    @SerializedName("Teacher")
    private String teacher;             // 老师姓名
    @SerializedName("Handouts")
    private String handouts;            // 讲义资料
    @SerializedName("Id")
    private String id;                  //课节ID
    /**
     * index, index_item, index_self and moduleId carry no annotation. Gson fills them only from
     * keys with these exact names; otherwise they keep 0 until their setters run.
     */
    private int index;                  //序号
    private int index_item;
    private int index_self;
    private int moduleId;


    /*直播属性*/
    private int fidIndex;

    /*公开课属性*/
    private int Sort;
    /**
     * The course fields from here on use capitalised names as their own JSON keys, for example
     * "Tid", "Url" and "Quantity".
     */
    private int Tid;
    private String Url;
    private int Quantity;//课时总数
    private String TotalTime;//总时长
    private String FuName;//课程标题
    private String TeacherAvatar;
    private String Author;
    private int LookCount;
    private int RenewCount;
    private int IsLoad;
    private String VdLoad;
    private boolean IsNew;
    private int TotalFinished;
    /**
     * Read from the key "aliVid" exactly as written, since there is no annotation.
     */
    private String aliVid;
    public String getAliVid() {
        return aliVid;
    }
    public void setAliVid(String aliVid) {
        this.aliVid = aliVid;
    }

    public int getIndex_self() {
        return index_self;
    }

    public void setIndex_self(int index_self) {
        this.index_self = index_self;
    }

    public ListBaseAdapter<VdTypeGsonBean.DataBean> getAdapter() {
        return adapter;
    }

    public void setAdapter(ListBaseAdapter<VdTypeGsonBean.DataBean> adapter) {
        this.adapter = adapter;
    }

    public int getIndex_item() {
        return index_item;
    }

    public void setIndex_item(int index_item) {
        this.index_item = index_item;
    }

    public int getFidIndex() {
        return fidIndex;
    }

    public void setFidIndex(int fidIndex) {
        this.fidIndex = fidIndex;

    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public int getTid() {
        return Tid;
    }

    public void setTid(int tid) {
        Tid = tid;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public String getTotalTime() {
        return TotalTime;
    }

    public void setTotalTime(String totalTime) {
        TotalTime = totalTime;
    }

    public String getFuName() {
        return FuName;
    }

    public void setFuName(String fuName) {
        FuName = fuName;
    }

    public String getTeacherAvatar() {
        return TeacherAvatar;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        TeacherAvatar = teacherAvatar;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String author) {
        Author = author;
    }

    public int getLookCount() {
        return LookCount;
    }

    public void setLookCount(int lookCount) {
        LookCount = lookCount;
    }

    public int getNewMark() {
        return NewMark;
    }

    public void setNewMark(int newMark) {
        NewMark = newMark;
    }

    public int getRenewCount() {
        return RenewCount;
    }

    public void setRenewCount(int renewCount) {
        RenewCount = renewCount;
    }

    /**
     * Returns the int stored under the key "IsLoad". Gson maps by field, so the isLoad and setLoad
     * names play no part in parsing.
     */
    public int isLoad() {
        return IsLoad;
    }

    public void setLoad(int load) {
        IsLoad = load;
    }

    public String getVdLoad() {
        return VdLoad;
    }

    public void setVdLoad(String vdLoad) {
        VdLoad = vdLoad;
    }

    /**
     * Backed by the field IsNew, filled from the JSON key "IsNew".
     */
    public boolean isNew() {
        return IsNew;
    }

    public void setNew(boolean aNew) {
        IsNew = aNew;
    }

    public int getTotalFinished() {
        return TotalFinished;
    }

    public void setTotalFinished(int totalFinished) {
        TotalFinished = totalFinished;
    }

    public int getSpeed() {
        return Speed;
    }

    public void setSpeed(int speed) {
        Speed = speed;
    }

    public String getChatRooms() {
        return chatRooms;
    }

    public void setChatRooms(String chatRooms) {
        this.chatRooms = chatRooms;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean isSubscribe) {
        this.subscribe = isSubscribe;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean isParentExpand() {
        return parentExpand;
    }

    public void setParentExpand(boolean parentExpand) {
        this.parentExpand = parentExpand;
    }

    public double getRightRate() {
        return rightRate;
    }

    public void setRightRate(double rightRate) {
        this.rightRate = rightRate;
    }

    public String getHandouts() {
        return handouts;
    }

    public void setHandouts(String handouts) {
        this.handouts = handouts;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so this never returns null. For example, a
     * response without "Id" gives "" here, while the field itself stays null because Gson writes
     * fields directly.
     */
    public String getId() {
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        return "";
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public int getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(int recordTime) {
        this.recordTime = recordTime;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    /**
     * Same rule as getId: a missing or empty "LiveState" comes back as "", so callers can compare
     * it without a null check.
     */
    public String getLiveState() {
        if (!TextUtils.isEmpty(liveState)) {
            return liveState;
        }
        return "";
    }

    public void setLiveState(String liveState) {
        this.liveState = liveState;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getVodTime() {
        return vodTime;
    }

    public void setVodTime(int vodTime) {
        this.vodTime = vodTime;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public boolean isPrepare() {
        return prepare;
    }

    public void setPrepare(boolean prepare) {
        this.prepare = prepare;
    }

    public boolean isTask() {
        return task;
    }

    public void setTask(boolean task) {
        this.task = task;
    }

    public int getParent() {
        return parent;
    }

    public void setParent(int parent) {
        this.parent = parent;
    }

    public int getPrepareNum() {
        return prepareNum;
    }

    public void setPrepareNum(int prepareNum) {
        this.prepareNum = prepareNum;
    }

    public int getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(int taskNum) {
        this.taskNum = taskNum;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isUnPlay() {
        return unPlay;
    }

    public void setUnPlay(boolean unPlay) {
        this.unPlay = unPlay;
    }

    public boolean isPrepareComplete() {
        return prepareComplete;
    }

    public void setPrepareComplete(boolean prepareComplete) {
        this.prepareComplete = prepareComplete;
    }

    /**
     * Returns the field num declared below. Java allows a field to be used before its declaration
     * inside methods. With no annotation, Gson would match the key "num".
     */
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * 课节序号
     */
    private int num;

    public boolean isTaskComplete() {
        return taskComplete;
    }

    public void setTaskComplete(boolean taskComplete) {
        this.taskComplete = taskComplete;
    }

    public boolean isFlag() {
        return isFlag;
    }

    public void setFlag(boolean flag) {
        isFlag = flag;
    }

    /**
     * Unannotated client field, 0 by default, changed only through setState unless the JSON has a
     * key named "state".
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
