/*
 * Stand-in for Cling's local device: a device this app itself registers (Registry.addDevice).
 */
package org.fourthline.cling.model.meta;

public class LocalDevice extends Device {
    public LocalDevice(DeviceDetails details) {
        super(details);
    }
}
