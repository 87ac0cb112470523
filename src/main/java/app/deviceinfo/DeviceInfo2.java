package app.deviceinfo;

import android.os.Looper;
import android.text.TextUtils;

import com.transsion.ga.AppContextHolder;

import app.push.AthenaSettings;

/**
 * Device values of the analytics SDK: the advertising id it reports and the app id part of a tid.
 */
public class DeviceInfo2 {
    /** Network status of the last check; 0 until one is made. */
    public static int status;
    private static String athenaId;

    /**
     * The advertising id once read. The first read happens off the main thread; until then "".
     */
    public static String getAthenaIdOrEmpty() {
        if (TextUtils.isEmpty(athenaId) && Looper.myLooper() != Looper.getMainLooper()) {
            try {
                athenaId = DeviceInfo3.getAdvertisingIdInfo(AppContextHolder.getContext()).getId();
            } catch (Exception e) {
                AthenaLog.logInfo("advertising id unavailable: " + e.getMessage());
            }
        }
        return athenaId == null ? "" : athenaId;
    }

    public static boolean isDebugEnvironment() {
        return AthenaSettings.isDebugMode();
    }

    /**
     * A tid is the app id followed by six digits of the event number: 1001000002 belongs to app 1001.
     */
    public static int getLongPrefix(long tid) {
        return (int) (tid / 1_000_000L);
    }
}
