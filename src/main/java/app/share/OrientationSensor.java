/*
 * Turns accelerometer readings into a screen rotation angle from 0 to 359, or -1 when the device
 * lies too flat to tell. The constructor registers the listener at UI rate right away.
 * setActive(true) registers it again and setActive(false) or unregister removes it. Each reading
 * is passed to the OrientationListener if one is set.
 */
package app.share;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

// 监听设备方向，回调旋转角度的类。
public class OrientationSensor {
    public Activity activity;
    public SensorListener sensorListener;
    public SensorManager sensorManager;
    public OrientationListener listener;

    public OrientationSensor(Activity activity) {
        this.activity = activity;
        //获取传感器管理器 ，进行监听
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        //获取加速度传感器
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        //创建监听
        sensorListener = new SensorListener();
        //注册
        sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    public void unregister() {
        if (sensorListener != null && sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    /**
     * Registering again uses the same listener object, so it can be paired with unregister around
     * pause and resume.
     */
    public void setActive(boolean active) {
        if (active) {
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        } else {
            unregister();
        }
    }

    public void setListener(OrientationListener listener) {
        this.listener = listener;
    }

    public class SensorListener implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float x = -event.values[0];
            float y = -event.values[1];
            float z = -event.values[2];
            float magnitude = (x * x + y * y);
            // Don't trust the angle if the magnitude is small compared to the z value
            int oritentation = -1;
            // magnitude is the squared length in the x–y plane. The test passes when that length
            // is at least half of |z|. Flat on a table, with values (0, 0, 9.8), 0 < 96, so the
            // angle stays -1.
            if (magnitude * 4 >= z * z) {
                float oneEightyOverPi = 57.29577957855f;
                // Upright portrait, with values (0, 9.8, 0), gives x = 0 and y = -9.8, so
                // atan2(9.8, 0) is 90° and the result is 90 - 90 = 0. Turned on its side, (9.8, 0,
                // 0) gives atan2(0, -9.8) = 180°, so 90 - 180 = -90, and the loop below makes that
                // 270.
                float angle = (float) Math.atan2(-y, x) * oneEightyOverPi;
                oritentation = 90 - Math.round(angle);
                // normalize to 0 - 359 range
                while (oritentation >= 360) {
                    oritentation -= 360;
                }
                while (oritentation < 0) {
                    oritentation += 360;
                }
            }
            if (listener != null) {
                listener.onOrientationChanged(oritentation);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }

    public interface OrientationListener {
        void onOrientationChanged(int orientation);
    }
}
