/*
 * Stand-in for the WeCom (WeWork) open SDK (com.tencent.wework.api), which no registry serves: the
 * calls the app makes to the WeCom app.
 */
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPI {
    boolean registerApp(String schema);

    boolean isWWAppInstalled();

    boolean sendMessage(BaseMessage message);

    boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler);
}
