package app.cast.dlan;

import app.cast.DlnaManager;
import app.upnp.holder.DeviceHolder;

/**
 * Playback commands for the device picked in DlnaManager. A command needs a picked device; it then moves the
 * device's state (1 playing, 2 paused, 3 stopped), what it plays and from where (ms), and reports it as the device's
 * event would.
 */
public class DlanController {
    private int state = 3;
    private String url;
    private int position;

    public int getState() {
        return state;
    }

    public String getUrl() {
        return url;
    }

    public int getPosition() {
        return position;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void playNew(String url, DlanCallback callback) {
        if (device() == null || url == null || url.isEmpty()) {
            callback.onFailure();
            return;
        }
        this.url = url;
        position = 0;
        change(1, DlnaManager.ACTION_PLAYING, callback);
    }

    public void play(DlanCallback callback) {
        if (device() == null || url == null) {
            callback.onFailure();
            return;
        }
        change(1, DlnaManager.ACTION_PLAYING, callback);
    }

    public void pause(DlanCallback callback) {
        if (device() == null || state == 3) {
            callback.onFailure();
            return;
        }
        change(2, DlnaManager.ACTION_PAUSED, callback);
    }

    public void stop(DlanCallback callback) {
        if (device() == null) {
            callback.onFailure();
            return;
        }
        url = null;
        change(3, DlnaManager.ACTION_STOPPED, callback);
    }

    public void seek(int positionMs, DlanCallback callback) {
        if (device() == null || state == 3) {
            callback.onFailure();
            return;
        }
        position = positionMs;
        callback.onSuccess();
    }

    public void setVolume(int volume, DlanCallback callback) {
        if (device() == null) {
            callback.onFailure();
            return;
        }
        callback.onSuccess();
    }

    private DeviceHolder device() {
        return DlnaManager.getInstance().getSelectedDevice();
    }

    private void change(int newState, String action, DlanCallback callback) {
        state = newState;
        callback.onSuccess();
        DlnaManager.getInstance().notifyState(action);
    }
}
