/*
 * Stand-in for the WeCom open SDK: a mini program page to share.
 */
package com.tencent.wework.api.model;

public class WWMediaMiniProgram extends WWMediaMessage {
    public String schema;
    public int miniProgramType;
    public String webpageUrl;
    public String username;
    public String path;
    public byte[] hdImageData;
    public String title;
    public String description;
}
