/*
 * Stand-in for Cling's control point. No network search is made: a search is answered by the devices
 * in the registry (none unless one is registered with Registry.addDevice), each reported to the
 * registry's listeners as found.
 */
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.registry.Registry;

public class ControlPoint {
    private final Registry registry;

    public ControlPoint(Registry registry) {
        this.registry = registry;
    }

    public void search() {
        for (Device device : registry.getDevices()) {
            registry.announce(device);
        }
    }
}
