/*
 * Stand-in for the WeCom open SDK: a web link to share.
 */
package com.tencent.wework.api.model;

public class WWMediaLink extends WWMediaMessage {
    public String thumbUrl;
    public String webpageUrl;
    public String title;
    public String description;
}
