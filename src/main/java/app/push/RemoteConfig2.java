/*
 * Holds one push configuration: scheduling state (next push time and retry count), server metadata
 * and a list of PushPolicy tasks. fromJson and toJson round-trip only the scalar fields, and
 * counter and tasks are not written. Tasks must therefore be added again with addTask after
 * loading. shouldRun decides from the stored next-push time whether a push may happen now, and
 * records now as the new push time once a full interval has passed.
 */
package app.push;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.deviceinfo.AthenaLog;

import org.json.JSONObject;

public class RemoteConfig2 {
    /**
     * -1 means no push time has been recorded; shouldRun then always allows a run.
     */
    private long nextPushTime = -1;
    private int retryTimes = 0;
    private String url;
    private long version;
    private int dimension;
    private int counter;
    private String opcode;
    private int interval;
    private int offline;
    /**
     * A copy-on-write list, so the loops in findTask, findTaskByCode and getNextTaskTime read a
     * snapshot and are not disturbed by concurrent addTask calls.
     */
    private final List<PushPolicy> tasks = new CopyOnWriteArrayList<>();

    /**
     * "npt", "rt" and "ver" are required: a missing key throws, gets logged, and null is returned.
     * The other keys fall back to 0 or "". Empty input also returns null.
     */
    @Nullable
    public static RemoteConfig2 fromJson(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                RemoteConfig2 remoteConfig2 = new RemoteConfig2();
                remoteConfig2.setNextPushTime(jsonObject.getLong("npt"));
                remoteConfig2.setRetryTimes(jsonObject.getInt("rt"));
                remoteConfig2.setVersion(jsonObject.getLong("ver"));
                remoteConfig2.setDimension(jsonObject.optInt("dim"));
                remoteConfig2.setUrl(jsonObject.optString("url"));
                remoteConfig2.setOpcode(jsonObject.optString("opcode"));
                remoteConfig2.setInterval(jsonObject.optInt("interval"));
                remoteConfig2.setOffline(jsonObject.optInt("offline"));
                return remoteConfig2;
            } catch (Exception e) {
                AthenaLog.logError(Log.getStackTraceString(e));
            }
        }
        return null;
    }

    public PushPolicy findTask(long policyId) {
        for (PushPolicy pushPolicy : tasks) {
            if (pushPolicy.getPolicyId() == policyId) {
                return pushPolicy;
            }
        }
        return null;
    }

    /**
     * Only the value 2 counts as offline; 0, the default when the key is absent, does not.
     */
    public boolean isOffline() {
        return offline == 2;
    }

    /**
     * Three cases by distance from nextPushTime. A full interval or more, in either direction,
     * resets the schedule to now and allows a run. Otherwise, if nextPushTime has passed, a run is
     * allowed only while retries remain. Otherwise nextPushTime is still ahead, and a run is
     * allowed only if it falls on today's local date. Example: interval 24 h, now 23:00,
     * nextPushTime 01:00 tomorrow gives alignTime of -2 h, which is not past and not today, so the
     * result is false.
     */
    public boolean shouldRun(long interval, int maxRetryTimes) {
        if (nextPushTime == -1 || interval == -1) {
            return true;
        }
        long now = System.currentTimeMillis();
        long alignTime = now - nextPushTime;
        if (Math.abs(alignTime) >= interval) {
            markPushed(now);
            return true;
        }
        if (alignTime >= 0) {
            return retryTimes < maxRetryTimes;
        }
        //check if nextPushTime within today
        long todayBeginTime;
        Calendar calendar = Calendar.getInstance();
        calendar.get(Calendar.YEAR);
        calendar.get(Calendar.MONTH);
        calendar.get(Calendar.DAY_OF_MONTH);
        // Zeroing the time fields of the current local date gives today's midnight. Adding one day
        // gives the exclusive upper bound.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        todayBeginTime = calendar.getTimeInMillis();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        long todayEndTime = calendar.getTimeInMillis();
        return nextPushTime >= todayBeginTime && nextPushTime < todayEndTime;
    }

    /**
     * Compares with TextUtils.equals, so a null argument matches a task whose getGaid is also
     * null.
     */
    public PushPolicy findTaskByCode(String gaid) {
        for (PushPolicy pushPolicy : tasks) {
            if (TextUtils.equals(pushPolicy.getGaid(), gaid)) {
                return pushPolicy;
            }
        }
        return null;
    }

    /**
     * Also clears the retry count, so the retry budget starts again from each recorded push.
     */
    public void markPushed(long now) {
        nextPushTime = now;
        retryTimes = 0;
    }

    /**
     * Reads only the first task, so the value follows insertion order. It is 0 when there are no
     * tasks.
     */
    public long getNextTaskTime() {
        return CommonUtils.isEmptyCollection(tasks) ? 0 : tasks.get(0).getConfig().getNextTime();
    }

    /**
     * counter and tasks are not serialized. Returns null if building the JSON throws.
     */
    public String toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("npt", nextPushTime);
            jsonObject.put("rt", retryTimes);
            jsonObject.put("ver", version);
            jsonObject.put("dim", dimension);
            jsonObject.put("url", url);
            jsonObject.put("interval", interval);
            jsonObject.put("offline", offline);
            jsonObject.put("opcode", opcode);
            return jsonObject.toString();
        } catch (Exception e) {
            AthenaLog.logError(Log.getStackTraceString(e));
        }
        return null;
    }

    public void setDimension(int dimension) {
        this.dimension = dimension;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public void addTask(PushPolicy pushPolicy) {
        tasks.add(pushPolicy);
    }

    public int getCounter() {
        return counter;
    }

    public int getDimension() {
        return dimension;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setOpcode(String opcode) {
        this.opcode = opcode;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public int getInterval() {
        return interval;
    }

    public void setOffline(int offline) {
        this.offline = offline;
    }

    public String getOpcode() {
        return opcode;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
    }

    public long getVersion() {
        return version;
    }

    public void setNextPushTime(long nextPushTime) {
        this.nextPushTime = nextPushTime;
    }

    public String getUrl() {
        return url;
    }

    public int getRetryTimes() {
        return retryTimes;
    }

    public List<PushPolicy> getTasks() {
        return tasks;
    }

    public boolean isTaskListEmpty() {
        return CommonUtils.isEmptyCollection(tasks);
    }
}
