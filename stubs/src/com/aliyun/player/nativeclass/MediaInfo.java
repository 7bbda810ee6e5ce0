/*
 * Stand-in for the Aliyun player SDK: what the stand-in engine or downloader knows of a prepared media.
 */
package com.aliyun.player.nativeclass;

import java.util.List;

public class MediaInfo {
    private final String videoId;
    private final List<TrackInfo> trackInfos;
    private int duration;

    public MediaInfo(String videoId, List<TrackInfo> trackInfos, int duration) {
        this.videoId = videoId;
        this.trackInfos = trackInfos;
        this.duration = duration;
    }

    public String getVideoId() {
        return videoId;
    }

    public List<TrackInfo> getTrackInfos() {
        return trackInfos;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
