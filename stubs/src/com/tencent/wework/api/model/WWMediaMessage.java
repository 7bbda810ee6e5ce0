/*
 * Stand-in for the WeCom open SDK: what every shared item says of the app sharing it.
 */
package com.tencent.wework.api.model;

public abstract class WWMediaMessage extends BaseMessage {
    public String appPkg;
    public String appName;
    public String appId;
    public String agentId;
}
