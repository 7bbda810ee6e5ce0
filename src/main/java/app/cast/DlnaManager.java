package app.cast;

import android.content.Context;
import android.content.Intent;

import com.belraren.dlan.ClingUpnpService;

import app.upnp.holder.ControlPointHolder;
import app.upnp.holder.DeviceHolder;

import org.fourthline.cling.model.meta.Device;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The DLNA side of casting: the bound UPnP service, the devices it found, the one the user picked, and the
 * playback events of that device handed to the screens that subscribed (as the broadcasts CastPlayer listens to).
 */
public class DlnaManager {
    public static final String ACTION_PLAYING = "com.zane.androidupnpdemo.action.playing";
    public static final String ACTION_PAUSED = "com.zane.androidupnpdemo.action.paused_playback";
    public static final String ACTION_STOPPED = "com.zane.androidupnpdemo.action.stopped";
    private static DlnaManager instance;
    private ClingUpnpService upnpService;
    private DlanDeviceListener deviceListener;
    private final ArrayList<DeviceHolder> devices = new ArrayList<>();
    private DeviceHolder selectedDevice;
    private Context subscriber;

    public static synchronized DlnaManager getInstance() {
        if (instance == null) {
            instance = new DlnaManager();
        }
        return instance;
    }

    public void setUpnpService(ClingUpnpService service) {
        upnpService = service;
        ControlPointHolder.getInstance().setControlPoint(service == null ? null : service.getControlPoint());
    }

    public void setDeviceListener(DlanDeviceListener listener) {
        if (upnpService != null) {
            if (deviceListener != null) {
                upnpService.getRegistry().removeListener(deviceListener);
            }
            upnpService.getRegistry().addListener(listener);
        }
        deviceListener = listener;
    }

    public void searchDevices() {
        if (upnpService != null) {
            upnpService.getControlPoint().search();
        }
    }

    /**
     * The devices found so far, or null while no UPnP service is bound.
     */
    public synchronized Collection<DeviceHolder> getDevices() {
        return upnpService == null ? null : new ArrayList<>(devices);
    }

    synchronized void addDevice(Device device) {
        for (DeviceHolder holder : devices) {
            if (holder.getDevice() == device) {
                return;
            }
        }
        devices.add(new DeviceHolder(device));
    }

    synchronized void removeDevice(Device device) {
        devices.removeIf(holder -> holder.getDevice() == device);
        if (selectedDevice != null && selectedDevice.getDevice() == device) {
            selectedDevice = null;
        }
    }

    public void selectDevice(DeviceHolder device) {
        device.setEnabled(true);
        selectedDevice = device;
    }

    public DeviceHolder getSelectedDevice() {
        return selectedDevice;
    }

    public void subscribePlayback(Context context) {
        subscriber = context;
    }

    public void subscribeControl(Context context) {
        subscriber = context;
    }

    /**
     * A playback event of the selected device, for the subscribed screen.
     */
    public void notifyState(String action) {
        if (subscriber != null) {
            subscriber.sendBroadcast(new Intent(action));
        }
    }

    public void destroy() {
        if (upnpService != null && deviceListener != null) {
            upnpService.getRegistry().removeListener(deviceListener);
        }
        upnpService = null;
        deviceListener = null;
        subscriber = null;
        selectedDevice = null;
        synchronized (this) {
            devices.clear();
        }
        ControlPointHolder.getInstance().setControlPoint(null);
    }
}
