/*
 * Keeps the latest readings of nine Android sensor types in one process-wide instance that acts as
 * a SensorEventListener. onSensorChanged sorts each event by sensor type, storing a copy of the
 * whole value array for the vector sensors and only the first value for the scalar ones, and the
 * getters return whatever was last stored. toBundle snapshots all nine readings into a Bundle
 * under short keys. The instance is built on the first getInstance call and fetches the
 * SensorManager from AppContext, so the application context must be available by then.
 */
package app.device;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import app.context.AppContext;

public class SensorCollector implements SensorEventListener {

    /**
     * SingletonHolder
     * Use the initialization-on-demand holder idiom
     * to implement a thread-safe and lazy-loading singleton.
     */
    private static class SingletonHolder {
        /**
         * The holder class is initialized once, on the first getInstance call; if the constructor
         * throws there, later calls fail with NoClassDefFoundError instead of trying again.
         */
        private static final SensorCollector instance = new SensorCollector();
    }

    /**
     * 提供全局访问点.
     */
    public static SensorCollector getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Accuracy changes are ignored, so readings are stored whatever their reported accuracy.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event == null) {
            return;
        }
        Sensor sensor = event.sensor;
        if (sensor == null) {
            return;
        }
        float[] values = event.values;
        // This length check guarantees values[0] exists for the scalar cases below.
        if (values == null || values.length < 1) {
            return;
        }
        int type = sensor.getType();
        switch (type) {
            case Sensor.TYPE_ACCELEROMETER: { //  加速度（含重力）
                // The copy is needed because the framework may reuse the event and its array for
                // later callbacks; without it the stored reading could change under its readers.
                accelerometerValues = event.values.clone();
                break;
            }
            case Sensor.TYPE_MAGNETIC_FIELD: { //  磁场 （geomagnetic field)
                magneticValues = event.values.clone();
                break;
            }
            case Sensor.TYPE_GYROSCOPE: { //  陀螺仪
                gyroscopeValues = event.values.clone();
                break;
            }
            case Sensor.TYPE_GRAVITY: { //  重力
                gravityValues = event.values.clone();
                break;
            }
            case Sensor.TYPE_ORIENTATION: { //  设备姿态（横滚、俯仰、偏航）
                orientationValues = event.values.clone();
                break;
            }
            case Sensor.TYPE_LIGHT: { //  光照（lx）
                // Scalar sensors keep only values[0]; any further elements are dropped.
                lightLevel = event.values[0];
                break;
            }
            case Sensor.TYPE_PRESSURE: { //  气压（hPa）
                pressure = event.values[0];
                break;
            }
            case Sensor.TYPE_TEMPERATURE: { //  气温（摄氏度）
                temperature = event.values[0];
                break;
            }
            case Sensor.TYPE_PROXIMITY: { //  距离（cm）
                proximityDistance = event.values[0];
                break;
            }
            // Events from any other sensor type leave all stored readings unchanged.
            default:
                break;
        }
    }

    public float getProximityDistance() {
        return proximityDistance;
    }

    /**
     * The stored array itself is returned, not a copy, so a caller that changes it also changes
     * what later getters and toBundle see.
     */
    public float[] getAccelerometerValues() {
        return accelerometerValues;
    }

    public float[] getGravityValues() {
        return gravityValues;
    }

    public float[] getGyroscopeValues() {
        return gyroscopeValues;
    }

    public float[] getMagneticValues() {
        return magneticValues;
    }

    public float getLightLevel() {
        return lightLevel;
    }

    public float[] getOrientationValues() {
        return orientationValues;
    }

    public float getPressure() {
        return pressure;
    }

    public float getTemperature() {
        return temperature;
    }

    private float[] accelerometerValues; //  加速度
    private float[] gravityValues; //  重力
    private float[] gyroscopeValues; //  陀螺仪
    private float[] magneticValues; //  磁场
    private float[] orientationValues; //  方向


    private float lightLevel;//光照
    private float proximityDistance;//距离
    private float pressure;//气压
    private float temperature;//气温

    private final AtomicBoolean started;

    private SensorCollector() {
        // Arrays start empty rather than null, so getters and toBundle give zero-length arrays
        // before the first reading, while the scalar readings start at 0.
        orientationValues = new float[0];
        magneticValues = new float[0];
        gyroscopeValues = new float[0];
        gravityValues = new float[0];
        accelerometerValues = new float[0];
        started = new AtomicBoolean(false);
        sensorManager = (SensorManager) AppContext.getAppContext().getSystemService(Context.SENSOR_SERVICE);

    }

    private final SensorManager sensorManager;


    public static Bundle toBundle() {
        Bundle bundle = new Bundle();
        try {
            // Readers of the Bundle rely on these exact keys, e.g. the orientation array under
            // "ots" and the light level under "ls".
            bundle.putFloatArray("ots", getInstance().getOrientationValues());
            bundle.putFloat("ls", getInstance().getLightLevel());
            bundle.putFloatArray("ms", getInstance().getMagneticValues());
            bundle.putFloat("pxs", getInstance().getProximityDistance());
            bundle.putFloat("tps", getInstance().getTemperature());
            bundle.putFloatArray("gs", getInstance().getGyroscopeValues());
            bundle.putFloat("pss", getInstance().getPressure());
            bundle.putFloatArray("gvs", getInstance().getGravityValues());
            bundle.putFloatArray("ams", getInstance().getAccelerometerValues());
        } catch (Exception e) {
            // An exception stops filling partway, and the Bundle is still returned with only the
            // keys put before it.
            LogUtil.error(Log.getStackTraceString(e));
        }
        return bundle;
    }


    public boolean isStarted() {
        // Reads the started flag, which the constructor sets to false.
        return started.get();
    }
}
