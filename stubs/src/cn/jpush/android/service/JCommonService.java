/*
 * Stand-in for the JPush SDK's common service, which an app subclasses and declares so the SDK's
 * process can run; the stand-in runs nothing in it and takes no binding.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
