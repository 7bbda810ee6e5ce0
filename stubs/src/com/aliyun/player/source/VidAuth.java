/*
 * Stand-in for the Aliyun player SDK: a media given by video id and play token of the vendor's VOD
 * service (which the stand-ins do not reach).
 */
package com.aliyun.player.source;

public class VidAuth {
    private String vid;
    private String playAuth;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }
}
