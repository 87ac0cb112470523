package app.log;

import android.util.Log;

/**
 * Debug lines of the device-info code, under one tag.
 */
public class DebugLogger {
    private static final String TAG = "DebugLogger";

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
