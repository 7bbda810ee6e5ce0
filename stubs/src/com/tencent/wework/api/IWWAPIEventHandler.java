/*
 * Stand-in for the WeCom open SDK: receives the WeCom app's answer to a message.
 */
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPIEventHandler {
    void handleResp(BaseMessage resp);
}
