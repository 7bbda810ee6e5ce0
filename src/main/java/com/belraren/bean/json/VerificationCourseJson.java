package com.belraren.bean.json;

public class VerificationCourseJson {

    private String Uid;
    private String Vid;
    private String Wid;
    /**
     * 0 for a video id holding "VD", else 1.
     */
    private int Type;
    private String AuthId;

    public void setUid(String uid) {
        Uid = uid;
    }

    public void setVid(String vid) {
        Vid = vid;
    }

    public void setWid(String wid) {
        Wid = wid;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setAuthId(String authId) {
        AuthId = authId;
    }
}
