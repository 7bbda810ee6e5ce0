package app.orientation;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Follows the device's orientation for the player view; disable() stops it, release() drops the callback.
 */
public class OrientationHelper extends OrientationEventListener {
    private OrientationCallback callback;

    public OrientationHelper(Context context) {
        super(context);
    }

    public void setCallback(OrientationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onOrientationChanged(int orientation) {
    }

    public void release() {
        disable();
        callback = null;
    }

    public interface OrientationCallback {
    }
}
