/*
 * Wraps one device with an enabled flag that starts false and that this class sets but never
 * reads.
 */
package app.upnp.holder;

import androidx.annotation.NonNull;

import org.fourthline.cling.model.meta.Device;

public class DeviceHolder implements DeviceProvider<Device> {
    public Device mDevice;
    public boolean enabled;

    public DeviceHolder(@NonNull final Device device){
        mDevice = device;
    }

    @Override
    public Device getDevice() {
        return mDevice;
    }

    public void setEnabled(boolean enabled){
        this.enabled = enabled;
    }
}
