package app.device;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * The device signals that ad requests carry against fraud (the sensor readings of
 * SensorCollector) and the switch of the SDK's log cache.
 */
public class Logger {
    private static volatile boolean cacheEnabled = true;

    public static void setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
    }

    /** The readings go out only while the collector runs. */
    public static boolean isAntifraudEnabled() {
        return SensorCollector.getInstance().isStarted();
    }

    /** The readings as JSON, "" when they cannot be read. */
    public static String getAntifraud() {
        try {
            Bundle readings = SensorCollector.toBundle();
            JSONObject json = new JSONObject();
            for (String key : readings.keySet()) {
                json.put(key, JSONObject.wrap(readings.get(key)));
            }
            return json.toString();
        } catch (Exception e) {
            LogUtil.error(e.getMessage());
            return "";
        }
    }

    /** Called once the SDK's key is loaded; no log lines are held back in this build. */
    public static void flushPending() {
    }
}
