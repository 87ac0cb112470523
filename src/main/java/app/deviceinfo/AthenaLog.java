package app.deviceinfo;

import android.util.Log;

/**
 * The analytics SDK's log, under one tag. Info and warnings are written only while log is enabled.
 */
public class AthenaLog {
    private static final String TAG = "Athena";

    public static void logInfo(String msg) {
        if (app.push.AthenaSettings.isLogEnabled()) {
            Log.i(TAG, msg);
        }
    }

    public static void logWarn(String msg) {
        if (app.push.AthenaSettings.isLogEnabled()) {
            Log.w(TAG, msg);
        }
    }

    public static void logWarnFormat(String format, Object... args) {
        logWarn(String.format(format, args));
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logErrorFormat(String format, Object... args) {
        logError(String.format(format, args));
    }
}
