/*
 * Stand-in for the WeCom open SDK: the WeCom app's answer to a share (errCode 0 done, 1 cancelled,
 * 2 failed), with an auth code on success.
 */
package com.tencent.wework.api.model;

public class WWAuthMessage {
    public static class Resp extends BaseMessage {
        public int errCode;
        public String code;
    }
}
