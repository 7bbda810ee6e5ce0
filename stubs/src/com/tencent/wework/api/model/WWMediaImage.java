/*
 * Stand-in for the WeCom open SDK: an image file to share.
 */
package com.tencent.wework.api.model;

public class WWMediaImage extends WWMediaMessage {
    public String fileName;
    public String filePath;
}
