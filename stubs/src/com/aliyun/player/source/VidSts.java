/*
 * Stand-in for the Aliyun player SDK: a media given by STS credentials. The app only passes it on.
 */
package com.aliyun.player.source;

public class VidSts {
}
