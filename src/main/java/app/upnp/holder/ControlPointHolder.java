/*
 * Keeps one shared control point. getInstance creates the holder on its first call and returns the
 * same one afterwards, and getControlPoint gives null until setControlPoint runs.
 */
package app.upnp.holder;

import org.fourthline.cling.controlpoint.ControlPoint;

public class ControlPointHolder implements ControlPointProvider<ControlPoint> {
    public static ControlPointHolder instance;
    public ControlPoint controlPoint;

    public static ControlPointHolder getInstance(){
        if(null == instance){
            instance = new ControlPointHolder();
        }

        return instance;
    }

    @Override
    public ControlPoint getControlPoint() {
        return controlPoint;
    }

    public void setControlPoint(ControlPoint controlPoint) {
        this.controlPoint = controlPoint;
    }
}
