/*
 * Keeps process-wide static state with no instances: a thread-safe list of registered app ids
 * without duplicates, and one host app id that can be overwritten.
 */
package app.model2;

import java.util.concurrent.CopyOnWriteArrayList;

import app.deviceinfo.AthenaLog;
import app.deviceinfo.DeviceInfo2;

public class AppIdRegistry {
    private static int hostAppId;
    private static CopyOnWriteArrayList<Integer> appIds = new CopyOnWriteArrayList<>();

    /**
     * Returns true only when the id is newly added; addIfAbsent still settles races between
     * threads, and the contains check just skips its locked path.
     */
    public static boolean addAppId(int appId) {
        if (!appIds.contains(appId)) {
            return appIds.addIfAbsent(appId);
        }
        return false;
    }

    public static void setHostAppId(int _hostAppId) {
        // Zero counts as unset; a second call only logs, and the new value still replaces the old
        // one.
        if (hostAppId != 0) AthenaLog.logInfo("The host appId has been set 2 times");
        hostAppId = _hostAppId;
    }

    public static CopyOnWriteArrayList<Integer> getAppIds() {
        return appIds;
    }

    public static boolean containsAppId(long _appId) {
        return appIds.contains(DeviceInfo2.getLongPrefix(_appId));
    }

    public static int getHostAppId() {
        return hostAppId;
    }
}
