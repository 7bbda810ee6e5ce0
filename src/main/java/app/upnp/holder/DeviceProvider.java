/*
 * Supplies a device of the implementer's chosen type T.
 */
package app.upnp.holder;

public interface DeviceProvider<T> {
    T getDevice();
}
