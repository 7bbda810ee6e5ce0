/*
 * Android service that exposes the Cling UPnP stack held by its superclass. It swaps the inherited
 * binder for a LocalBinder, so bound clients can reach this instance and, through it, the control
 * point and registry.
 */
package com.belraren.dlan;

import android.content.Intent;
import android.os.IBinder;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.registry.Registry;

/**
 * 服务来绑定
 */
public class ClingUpnpService extends AndroidUpnpServiceImpl {
    /**
     * 根设备
     */
    public LocalDevice localDevice = null;

    public ControlPoint getControlPoint() {return upnpService.getControlPoint();}

    public Registry getRegistry()
    {
        return upnpService.getRegistry();
    }

    /**
     * 绑定服务
     */
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Replaces the inherited binder so that onBind returns a LocalBinder, whose getService
        // hands clients this instance.
        binder = new LocalBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * LocalBinder类实现Binder类，和一个返回本类对象的方法
     */
    public class LocalBinder extends AndroidUpnpServiceImpl.Binder {
        public ClingUpnpService getService() {
            return ClingUpnpService.this;
        }
    }
}
