/*
 * Stand-in for the Aliyun player SDK's download factory: hands out the stand-in AliMediaDownloader.
 */
package com.aliyun.downloader;

import android.content.Context;

public class AliDownloaderFactory {
    public static AliMediaDownloader create(Context context) {
        return new AliMediaDownloader();
    }
}
