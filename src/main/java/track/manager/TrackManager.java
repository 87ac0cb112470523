/*
 * Process-wide singleton facade over a ConfigManager backed by RemoteConfigStore; most methods are
 * one-line delegations. Its own logic is in the two isTidEnable overloads, which return 0 when
 * tracking is allowed or a code from 100 to 105 giving the reason. The init method must run first
 * on a worker thread: until then, both checks return 101. Lookups by numeric tid find their
 * channel from the tid's prefix through DeviceInfo2.getLongPrefix.
 */
package track.manager;

import android.os.Handler;
import android.util.Pair;

import androidx.annotation.WorkerThread;

import java.util.List;

import app.config.RemoteConfigStore;

import app.config2.ConfigManager;

import app.push.PushPolicy;
import app.push.Payload;
import app.push.CommonUtils;
import app.push.RemoteConfig;
import app.push.RemoteConfig2;
import app.push.AthenaSettings;
import app.push.ReportPolicy;

import app.deviceinfo.AthenaLog;
import app.deviceinfo.DeviceInfo2;

import org.json.JSONObject;

public class TrackManager {

    /**
     * Volatile so that a flag set on the worker thread after reloadConfig is seen by callers on
     * other threads.
     */
    private volatile boolean initialized;
    private final ConfigManager cache = ConfigManager.getInstance(RemoteConfigStore.getInstance());
    private static volatile TrackManager instance;

    private TrackManager() {
    }

    /**
     * Double-checked locking; the volatile instance field keeps other threads from seeing a
     * half-built object.
     */
    public static TrackManager getInstance() {

        if (null == instance) {
            synchronized (TrackManager.class) {
                if (null == instance) {
                    instance = new TrackManager();
                }
            }
        }
        return instance;
    }

    public int getConfigId() {
        return cache.getConfigStore().getGlobalConfig().getGeoId();
    }

    /**
     * Checks run in fixed order, and the first failure decides the code: 101 not initialized, 100
     * SDK disabled, 102 no global path bytes or no tasks for the channel, 103 unknown event, 105
     * outside sampling, 104 invalid duration. Because sampling is checked before duration, an
     * event failing both reports 105.
     */
    public int isTidEnable(int appId, String eventId) {
        if (!initialized) {
            AthenaLog.logInfo("isTidEnable init not completed");
            return 101;
        }

        if (!AthenaSettings.isEnabled()) {
            AthenaLog.logInfo("isTidEnable sdk disable");
            return 100;
        }

        ReportPolicy sdkScope = cache.getConfigStore().getGlobalConfig();
        RemoteConfig2 ia = cache.getConfigStore().getChannelById(appId);
        if (CommonUtils.isEmptyCollection(sdkScope.getPathBytes())
                || null == ia
                || ia.isTaskListEmpty()) {
            // Without remote config, these built-in events are not enabled by default
            if (AthenaSettings.isLogEnabled() && !"location#page_view#athena_anr_full#athena_crash_full".contains(eventId)) {
                return 0;
            }
            return 102;
        }

        PushPolicy item = ia.findTaskByCode(eventId);
        if (item == null) {
            try {
                // Details are logged only in a debug environment; a JSONObject failure is only
                // logged, and the result is still 103.
                if (DeviceInfo2.isDebugEnvironment()) {
                    JSONObject obj = new JSONObject();
                    obj.put("appid", appId);
                    obj.put("event", eventId);
                    AthenaLog.logErrorFormat("invalid or not registered:%s", obj.toString());
                }
            } catch (Exception e) {
                AthenaLog.logErrorFormat("checkTidEnable exception:%s", e.getMessage());
            }
            return 103;
        }

        if (!item.isHashInRange()) {
            AthenaLog.logInfo("isTidEnable device is not in sampling range");
            return 105;
        }

        if (!item.hasValidDuration()) {
            AthenaLog.logInfo("isTidEnable tid config is closed");
            return 104;
        }

        return 0;
    }

    /**
     * Follows the same order as the event-name overload but picks the channel from the tid prefix.
     * When config is missing, it returns 0 whenever logging is enabled, with no built-in event
     * exclusion.
     */
    public int isTidEnable(long tid) {
        if (!initialized) {
            AthenaLog.logInfo("isTidEnable init not completed");
            return 101;
        }

        if (!AthenaSettings.isEnabled()) {
            AthenaLog.logInfo("isTidEnable sdk disable");
            return 100;
        }

        ReportPolicy sdkScope = cache.getConfigStore().getGlobalConfig();
        RemoteConfig ia = cache.getConfigStore();
        RemoteConfig2 ib = ia.getChannelById(DeviceInfo2.getLongPrefix(tid));
        if (CommonUtils.isEmptyCollection(sdkScope.getPathBytes())
                || null == ib
                || ib.isTaskListEmpty()) {
            return AthenaSettings.isLogEnabled() ? 0 : 102;
        }

        PushPolicy item = ib.findTask(tid);
        if (item == null) {
            AthenaLog.logInfo("isTidEnable tid config is null");
            return 103;
        }

        if (!item.isHashInRange()) {
            AthenaLog.logInfo("isTidEnable tid " + item.getPolicyId() + " is not in sampling range");
            return 105;
        }

        if (!item.hasValidDuration()) {
            AthenaLog.logInfo("isTidEnable tid config is closed");
            return 104;
        }

        return 0;
    }

    public PushPolicy getTidConfig(int appId, String eventId) {
        RemoteConfig2 ia = cache.getConfigStore().getChannelById(appId);
        return null != ia ? ia.findTaskByCode(eventId) : null;
    }

    /**
     * Scans the channel's tasks in a linear search for an exact policy id match and returns the
     * first one. It returns null when no channel exists for the prefix or no task matches.
     */
    public PushPolicy getTidItem(long tid) {
        RemoteConfig ia = cache.getConfigStore();
        RemoteConfig2 ib = ia.getChannelById(DeviceInfo2.getLongPrefix(tid));
        if (null != ib) {
            for (PushPolicy item : ib.getTasks()) {
                if (item.getPolicyId() == tid) {
                    return item;
                }
            }
        }
        return null;
    }

    public Payload getTidRecord(long tid) {
        return cache.buildRequest(tid);
    }

    public RemoteConfig2 getTrackInterface(int appId) {
        return cache.getConfigStore().getChannelById(appId);
    }


    public List<PushPolicy> getEventConfigs(int appId) {
        return cache.getTasks(appId);
    }

    public List<byte[]> getPendingData() {
        return cache.getConfigStore().getGlobalConfig().getPathBytes();
    }

    public String getSdkToken() {
        return cache.getConfigStore().getGlobalConfig().getTimeZone();
    }

    /**
     * This method and getMaxCacheCount pass the global policy's randomDelay and getDelayTimes
     * values through unchanged.
     */
    public int getReportMode() {
        return cache.getConfigStore().getGlobalConfig().randomDelay();
    }

    public int getMaxCacheCount() {
        return cache.getConfigStore().getGlobalConfig().getDelayTimes();
    }

    /**
     * Config is reloaded before the flag is set, so any isTidEnable call made during the reload
     * returns 101 instead of checking partial data.
     */
    @WorkerThread
    public void init() {
        cache.reloadConfig();
        initialized = true;
    }

    public List<RemoteConfig2> getTrackInterfaces() {
        return cache.getGroups();
    }

    public void unregisterApp(int appId) {
        cache.addGroup(appId);
    }

    public void removeEvent(String pageId) {
        cache.updateGlobalConfig(pageId);
    }

    public void registerListener(Handler handler, TrackListener listener) {
        cache.scheduleTasks(handler, listener);
    }

    public void setTrackInterfaces(List<RemoteConfig2> infos) {
        cache.setGroups(infos);
    }

    public void registerInterface(RemoteConfig2 info, String tidCrashed) {
        cache.updateAppConfig(info, tidCrashed);
    }

    public void flush() {
        cache.persist();
    }

    /**
     * Passes through the pair returned by pickRandomPayload without changing it.
     */
    public Pair<Integer, byte[]> takePendingData() {
        return cache.pickRandomPayload();
    }

    public void clearCache() {
        cache.reset();
    }

    /**
     * Only calls initGlobalSettings; this method does no sending itself.
     */
    public void uploadNow() {
        cache.initGlobalSettings();
    }
}
