package core.app.cast;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.belraren.dlan.ClingUpnpService;
import com.belraren.video.DLANActivity;

import app.cast.DlanDeviceListener;
import app.cast.DlnaManager;
import app.cast.dlan.DlanCallback;
import app.cast.dlan.DlanController;

/**
 * Casting a live lesson, a live room or a replay to a TV: the UPnP service is bound from the start so
 * that devices are found (as CastPlayer binds it); search opens the device list (its pick comes back
 * to the activity as request 208); connect keeps the chosen device, and play and stop drive it through a
 * DlanController as CastPlayer does (play from the second seekTo kept).
 */
public class CastHelper {
    public static final int REQUEST_DEVICE = 208;

    public final Activity activity;
    public String device;
    public int position;
    public int duration;
    public final DlanController controller = new DlanController();
    /** The device's answers; its state is read from the controller. */
    private final DlanCallback answer = new DlanCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onFailure() {
        }
    };
    public final ServiceConnection upnpConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            DlnaManager.getInstance().setUpnpService(((ClingUpnpService.LocalBinder) binder).getService());
            DlnaManager.getInstance().setDeviceListener(new DlanDeviceListener());
            DlnaManager.getInstance().searchDevices();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            DlnaManager.getInstance().setUpnpService(null);
        }
    };

    public CastHelper(Activity activity) {
        this.activity = activity;
        activity.bindService(new Intent(activity, ClingUpnpService.class), upnpConnection, Context.BIND_AUTO_CREATE);
    }

    public void search(String url) {
        Intent intent = new Intent(activity, DLANActivity.class);
        intent.putExtra("url", url);
        activity.startActivityForResult(intent, REQUEST_DEVICE);
    }

    public void connect(String device) {
        this.device = device;
    }

    /** The device list's answer: a TV picked there (DLANActivity answers 108) plays the url from the given second; says whether one was. */
    public boolean castPicked(int requestCode, int resultCode, Intent data, String url, int seconds) {
        if (requestCode != REQUEST_DEVICE || resultCode != 108) {
            return false;
        }
        connect(data.getStringExtra("DLAN"));
        seekTo(seconds);
        play(url);
        return true;
    }

    public boolean isConnected() {
        return device != null && !device.isEmpty();
    }

    public void seekTo(int seconds) {
        position = seconds;
    }

    public void setDuration(int seconds) {
        duration = seconds;
    }

    public void play(String url) {
        controller.playNew(url, answer);
        controller.seek(position * 1000, answer);
    }

    public int getPosition() {
        return position;
    }

    public void stop() {
        controller.stop(answer);
    }

    public void clear() {
        stop();
        device = null;
        position = 0;
    }

    public void release() {
        clear();
        activity.unbindService(upnpConnection);
    }
}
