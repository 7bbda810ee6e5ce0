/*
 * Stand-in for Cling's device registry: the devices known to the stack, and the listeners told when
 * one is added or removed.
 */
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.Device;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Registry {
    private final Set<Device> devices = new LinkedHashSet<>();
    private final List<RegistryListener> listeners = new ArrayList<>();

    public synchronized Collection<Device> getDevices() {
        return new ArrayList<>(devices);
    }

    public synchronized void addDevice(Device device) {
        if (devices.add(device)) {
            announce(device);
        }
    }

    public synchronized boolean removeDevice(Device device) {
        if (!devices.remove(device)) {
            return false;
        }
        for (RegistryListener l : new ArrayList<>(listeners)) {
            l.deviceRemoved(this, device);
        }
        return true;
    }

    public synchronized void addListener(RegistryListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(RegistryListener listener) {
        listeners.remove(listener);
    }

    public synchronized void removeAllListeners() {
        listeners.clear();
    }

    /** Tells every listener that the device is there. */
    public synchronized void announce(Device device) {
        for (RegistryListener l : new ArrayList<>(listeners)) {
            l.deviceAdded(this, device);
        }
    }
}
