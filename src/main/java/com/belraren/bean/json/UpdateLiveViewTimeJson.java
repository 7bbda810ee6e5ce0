/*
 * Holds two string ids, Id and WaresId, and three ints, LiveType, VideoTime and ViewTime, each
 * passed through unchanged.
 */
package com.belraren.bean.json;

// 更新直播、回放学习时间接口请求类
public class UpdateLiveViewTimeJson {
    private String Id;
    /**
     * All three ints are primitives and read as 0 when never set, so an unset value cannot be told
     * apart from a real 0.
     */
    private int LiveType;
    private int VideoTime;
    private int ViewTime;
    private String WaresId;

    public String getId() {
        return Id;
    }

    public int getLiveType() {
        return LiveType;
    }

    public int getVideoTime() {
        return VideoTime;
    }

    public int getViewTime() {
        return ViewTime;
    }

    public String getWaresId() {
        return WaresId;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setLiveType(int LiveType) {
        this.LiveType = LiveType;
    }

    public void setVideoTime(int VideoTime) {
        this.VideoTime = VideoTime;
    }

    public void setViewTime(int ViewTime) {
        this.ViewTime = ViewTime;
    }

    public void setWaresId(String WaresId) {
        this.WaresId = WaresId;
    }
}
