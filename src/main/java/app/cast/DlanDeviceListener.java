package app.cast;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.registry.RegistryListener;

/**
 * Keeps DlnaManager's device list in step with the UPnP registry as devices appear and leave.
 */
public class DlanDeviceListener implements RegistryListener {

    @Override
    public void deviceAdded(Registry registry, Device device) {
        DlnaManager.getInstance().addDevice(device);
    }

    @Override
    public void deviceRemoved(Registry registry, Device device) {
        DlnaManager.getInstance().removeDevice(device);
    }
}
