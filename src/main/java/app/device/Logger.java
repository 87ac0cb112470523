package app.device;

import android.os.Build;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Device checks sent with ad requests against fraud (root, emulator), and the ad SDK's pending
 * log lines, kept while caching is on until flushPending writes them.
 */
public class Logger {
    private static final String TAG = "ADSDK_DEVICE";
    private static final List<String> pending = new ArrayList<>();
    private static volatile boolean cacheEnabled = true;

    public static void setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
        if (!enabled) {
            flushPending();
        }
    }

    public static void log(String line) {
        synchronized (pending) {
            if (cacheEnabled) {
                pending.add(line);
                return;
            }
        }
        Log.d(TAG, line);
    }

    public static void flushPending() {
        List<String> lines;
        synchronized (pending) {
            lines = new ArrayList<>(pending);
            pending.clear();
        }
        for (String line : lines) {
            Log.d(TAG, line);
        }
    }

    public static boolean isAntifraudEnabled() {
        return true;
    }

    private static boolean isRooted() {
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/"}) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    private static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
    }

    /**
     * The checks as a JSON object, e.g. {"root":0,"emulator":1}.
     */
    public static String getAntifraud() {
        String value = "{\"root\":" + (isRooted() ? 1 : 0) + ",\"emulator\":" + (isEmulator() ? 1 : 0) + "}";
        log("antifraud " + value);
        return value;
    }
}
