/*
 * Stand-in for the Aliyun player SDK: the kinds of info the app reads from InfoBean.
 */
package com.aliyun.player.bean;

public enum InfoCode {
    AutoPlayStart, BufferedPosition, CurrentPosition, NetworkRetry
}
