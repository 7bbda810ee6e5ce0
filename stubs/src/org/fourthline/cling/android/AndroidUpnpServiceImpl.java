/*
 * Stand-in for Cling's Android service, which no registry serves: a bound service that owns the UPnP
 * stand-in stack (UpnpService) from onCreate to onDestroy. Subclasses hand out a Binder.
 */
package org.fourthline.cling.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.fourthline.cling.UpnpService;

public class AndroidUpnpServiceImpl extends Service {
    protected UpnpService upnpService;
    protected Binder binder = new Binder();

    @Override
    public void onCreate() {
        super.onCreate();
        upnpService = new UpnpService();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        upnpService.getRegistry().removeAllListeners();
        super.onDestroy();
    }

    public class Binder extends android.os.Binder {
    }
}
