/*
 * Stand-in for the Aliyun SDK's private-service set-up, which reads the app's encrypted key file for
 * encrypted downloads. The stand-in downloader writes plain files, so the path is only kept.
 */
package com.aliyun.private_service;

import android.content.Context;

public class PrivateService {
    static String keyFile;

    public static void initService(Context context, String path) {
        keyFile = path;
    }
}
