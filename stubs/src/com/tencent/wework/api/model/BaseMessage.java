/*
 * Stand-in for the WeCom open SDK: a message to or from the WeCom app.
 */
package com.tencent.wework.api.model;

public abstract class BaseMessage {
}
