/*
 * Lazily created singleton that turns elapsed-realtime readings into corrected wall-clock times.
 * loadBaseTime restores a stored base from SecurePrefs, reads the kernel boot id, and drops the
 * base if the device has rebooted since it was saved. updateBaseTime replaces the base when a
 * server time arrives and persists it. toServerTime and fillTimestamp then add the elapsed
 * difference to the server time. setPendingSync, isPendingSync and needsResync track a sync
 * request in progress, and no locks guard the shared fields.
 */
package app.time;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.transsion.athena.ehatna.athena;
import com.transsion.ga.AppContextHolder;

import java.io.FileInputStream;
import java.io.IOException;

import app.deviceinfo.AthenaLog;
import app.model2.EventData;

import secureprefs.SecurePrefs;

import org.json.JSONObject;

/**
 * <p>
 * Keeps a base time (server time plus the elapsed realtime at which it was received, tied to the boot id)
 * and derives absolute event times from the elapsed realtime difference.
 * </p>
 */
public class TimeSyncManager {
    @SuppressLint("StaticFieldLeak")
    private static volatile TimeSyncManager instance;
    private String bootId;
    private athena baseTime;
    /**
     * Set when the base disagrees with the device clock by more than ten minutes; while it is
     * false, times pass through unchanged.
     */
    private boolean timeAdjusted;
    private volatile boolean pendingSync;
    /**
     * -1 means no sync is in progress; otherwise it holds the elapsed realtime at which the sync
     * began.
     */
    private long syncStartElapsed = -1L;

    private TimeSyncManager() {

    }

    public static TimeSyncManager getInstance() {
        if (instance == null) {
            synchronized (TimeSyncManager.class) {
                if (instance == null) {
                    instance = new TimeSyncManager();
                }
            }
        }
        return instance;
    }

    public long toServerTime(long stamp, long elapsedRealtime) {
        if (timeAdjusted) {
            // The stamp is ignored here. Example: server time 1,700,000,000,000 taken at elapsed
            // 5,000; a call with elapsed 65,000 returns 1,700,000,060,000.
            return baseTime.a + elapsedRealtime - baseTime.b;
        }
        return stamp;
    }

    public void fillTimestamp(EventData eventData) {
        if (timeAdjusted) {
            long absTime = baseTime.a+(eventData.getLocalTime()-baseTime.b);
            // A result below the fixed cutoff keeps the event's existing timestamp instead.
            eventData.setTimestamp(absTime < 1633017600000L ? eventData.getTimestamp():absTime);
        }else{
            if(!TextUtils.isEmpty(bootId)){
                eventData.setEventName(bootId);
            }
        }
    }

    public void setPendingSync(boolean flag) {
        pendingSync = flag;
        if (flag) {
            // The recorded start lets needsResync stop asking for a sync once one has been pending
            // for over 60 seconds.
            syncStartElapsed = SystemClock.elapsedRealtime();
        }
    }

    public boolean updateBaseTime(long absTime) {
        // Any reply clears the pending state, whether or not its time is usable.
        pendingSync = false;
        syncStartElapsed = -1L;
        // Only server times above the fixed cutoff are used; anything else rebuilds the base from
        // the device clock and turns timeAdjusted off.
        if (absTime > 1633017600000L) {
            long nowTime = System.currentTimeMillis();
            baseTime = new athena(absTime, SystemClock.elapsedRealtime(), bootId);
            // Ten minutes is 600,000 ms. A smaller gap leaves timeAdjusted as it was rather than
            // resetting it to false.
            if (Math.abs(nowTime - absTime) > 10 * 60 * 1000) {
                timeAdjusted = true;
            }
            try {
                // The base is persisted only when the boot id is known, because loadBaseTime
                // discards any stored base whose boot id doesn't match.
                if (!TextUtils.isEmpty(bootId)) {
                    SecurePrefs.getInstance(AppContextHolder.getContext()).putString3("base_time", new JSONObject().put("serverTime", baseTime.a).put("elapsedRealtime", baseTime.b).put("bootId", baseTime.c).toString());
                }
            } catch (Exception e) {
                AthenaLog.logError(Log.getStackTraceString(e));
            }
        } else {
            long nowTime = System.currentTimeMillis();
            baseTime = new athena(nowTime, SystemClock.elapsedRealtime(), bootId);
            timeAdjusted = false;
        }
        return timeAdjusted;
    }

    /**
     * Gets the difference between the system ELAPSE TIME and the ABSOLUTE TIME
     *
     */
    public long getBaseTimeOffset() {
        // Example: server time 1,700,000,000,000 at elapsed 5,000 gives 1,699,999,995,000, and
        // adding any elapsed realtime to that yields its absolute time. The result is 0 before any
        // base exists.
        return baseTime != null ? baseTime.a - baseTime.b : 0L;
    }


    public void loadBaseTime() {
        try {
            String baseTimeJs = SecurePrefs.getInstance(AppContextHolder.getContext()).getString("base_time");
            AthenaLog.logInfo("baseTimeJs = " + baseTimeJs);
            if (!TextUtils.isEmpty(baseTimeJs)) {
                // Any exception while reading or parsing is logged and leaves baseTime unchanged.
                baseTime = new athena(baseTimeJs);
            }
        } catch (Exception e) {
            AthenaLog.logError(Log.getStackTraceString(e));
        }

        String readBootId = null;
        FileInputStream fis = null;
        try {
            // The kernel issues a new random boot id on each boot, so a mismatch shows that the
            // elapsed-realtime clock has restarted.
            fis = new FileInputStream("/proc/sys/kernel/random/boot_id");
            byte[] buffer = new byte[1024];
            int len = fis.read(buffer);
            if (len > 0) {
                // trim removes the newline at the end of the file's content.
                readBootId = new String(buffer, 0, len).trim();
            }
        } catch (Exception ignore) {
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ignore) {
                }
            }
        }
        bootId = readBootId;

        if (baseTime != null && !TextUtils.isEmpty(bootId)) {
            if (bootId.equals(baseTime.c)) {
                long nowTime = System.currentTimeMillis();
                // Same boot: the stored base is kept, and timeAdjusted is set if the base
                // disagrees with the device clock by more than ten minutes.
                if (Math.abs(baseTime.a + SystemClock.elapsedRealtime() - baseTime.b - nowTime) > 10 * 60 * 1000) {
                    timeAdjusted = true;
                }
            } else {
                // Different boot: elapsed realtime has restarted, so the stored offset no longer
                // holds and is cleared both in memory and in storage.
                baseTime = null;
                SecurePrefs.getInstance(AppContextHolder.getContext()).putString3("base_time", "");
            }
        }
    }

    public boolean needsResync() {
        // A sync pending for over 60 seconds stops further requests until updateBaseTime clears
        // the start or setPendingSync(true) restarts it.
        if (syncStartElapsed > 0 && SystemClock.elapsedRealtime() - syncStartElapsed > 60_000) {
            return false;
        }
        // Otherwise a sync is needed when no base exists or when the base's boot id differs from
        // the current one.
        return baseTime == null || !TextUtils.equals(baseTime.c, bootId);
    }

    public boolean isPendingSync() {
        return pendingSync;
    }

    public String getBootId() {
        return bootId;
    }
}
