/*
 * Holds Uid, Fid, Vid, PlayTime, sign and TotalTime; the constructor fills every field except
 * TotalTime, which stays 0 until setTotalTime is called.
 */
package com.belraren.bean.json;

public class UpdateWatchJson {
    private int TotalTime;
    private String Uid;
    private int Fid;
    private String Vid;
    private String PlayTime;
    private String sign;

    /**
     * There is no no-argument constructor, so callers must pass all five values up front; PlayTime
     * is a String while Fid is an int.
     */
    public UpdateWatchJson(String uid, int fid, String vid, String playTime, String sign) {
        Uid = uid;
        Fid = fid;
        Vid = vid;
        PlayTime = playTime;
        this.sign = sign;
    }

    public int getFid() {
        return Fid;
    }

    public String getPlayTime() {
        return PlayTime;
    }

    public String getSign() {
        return sign;
    }

    public int getTotalTime() {
        return TotalTime;
    }

    public String getUid() {
        return Uid;
    }

    public String getVid() {
        return Vid;
    }

    public void setFid(int fid) {
        Fid = fid;
    }

    public void setPlayTime(String playTime) {
        PlayTime = playTime;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTotalTime(int totalTime) {
        TotalTime = totalTime;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    public void setVid(String vid) {
        Vid = vid;
    }
}
