/*
 * Supplies a control point of the implementer's chosen type T.
 */
package app.upnp.holder;

public interface ControlPointProvider<T> {
    T getControlPoint();
}
