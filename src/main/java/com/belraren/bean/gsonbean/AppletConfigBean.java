/*
 * Holds share settings: two ids, a title, a description, an image URL, a path and an int
 * ShareType, and it serves as BookDetailGsonBean.DataBean.ShareConfig. Implementing Serializable
 * lets it pass through Java object serialization, which needs every field to be serializable; all
 * seven fields are Strings or an int.
 */
package com.belraren.bean.gsonbean;

import java.io.Serializable;

/**
 * 小程序配置
 */

public class AppletConfigBean implements Serializable{
    private String AgentId;
    private String AppId;
    private String Desc;
    private String ImageUrl;
    private String Path;
    /**
     * Primitive int, so an absent value reads as 0; nothing here gives meaning to particular
     * values.
     */
    private int ShareType;
    private String Title;

    public String getAgentId() {
        return AgentId;
    }

    public String getAppId() {
        return AppId;
    }

    public String getDesc() {
        return Desc;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getPath() {
        return Path;
    }

    public int getShareType() {
        return ShareType;
    }

    public String getTitle() {
        return Title;
    }

    public void setAgentId(String agentId) {
        AgentId = agentId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public void setDesc(String desc) {
        Desc = desc;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setPath(String path) {
        Path = path;
    }

    public void setShareType(int shareType) {
        ShareType = shareType;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
