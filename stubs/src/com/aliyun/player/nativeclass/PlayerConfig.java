/*
 * Stand-in for the Aliyun player SDK: the engine settings the app sets. The stand-in engine buffers
 * nothing and sends no requests, so it only keeps them.
 */
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public String mReferrer;
    public int mMaxDelayTime;
    public int mMaxBufferDuration;
    public int mHighBufferDuration;
    public int mStartBufferDuration;
    public boolean mEnableLocalCache;
}
