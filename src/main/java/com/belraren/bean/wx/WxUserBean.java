package com.belraren.bean.wx;

public class WxUserBean {

    private String openid;
    private String nickname;
    private int sex;
    private String headimgurl;
    private String unionid;
    /**
     * Set on the client from sex: 男, 女 or 未知.
     */
    private String sexDetail;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getSexDetail() {
        return sexDetail;
    }

    public void setSexDetail(String sexDetail) {
        this.sexDetail = sexDetail;
    }
}
