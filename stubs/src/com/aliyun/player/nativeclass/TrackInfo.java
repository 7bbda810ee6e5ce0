/*
 * Stand-in for the Aliyun player SDK: one rendition of a media. The stand-in engine and downloader
 * offer one rendition per media, the source as it is ("OD", original definition).
 */
package com.aliyun.player.nativeclass;

public class TrackInfo {
    public enum Type { TYPE_VOD }

    private final int index;
    private final String vodDefinition;
    private final long vodFileSize;

    public TrackInfo(int index, String vodDefinition, long vodFileSize) {
        this.index = index;
        this.vodDefinition = vodDefinition;
        this.vodFileSize = vodFileSize;
    }

    public int getIndex() {
        return index;
    }

    public Type getType() {
        return Type.TYPE_VOD;
    }

    public String getVodDefinition() {
        return vodDefinition;
    }

    public long getVodFileSize() {
        return vodFileSize;
    }
}
