/*
 * Stand-in for the JPush SDK's message service, which an app subclasses and declares; the stand-in
 * delivers through broadcasts (JPushInterface.deliver), so the service takes no binding.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JPushMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
