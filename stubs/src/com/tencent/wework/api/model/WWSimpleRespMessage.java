/*
 * Stand-in for the WeCom open SDK: a plain answer of the WeCom app.
 */
package com.tencent.wework.api.model;

public class WWSimpleRespMessage extends BaseMessage {
    public int errCode;
    public String errMsg;
}
