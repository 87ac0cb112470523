/*
 * Describes when and where a report is sent: period, retry budget, base and per-tid URLs, path
 * patterns as strings and bytes, a random delay range, time zone, geo id and data-driven flags.
 * fromJson rebuilds a policy from the object toJson produces. If any required key is missing, the
 * whole parse returns null. shouldRun gates sends by the stored next-push time, and markPushed
 * restarts the period and clears the retry count.
 */
package app.push;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.deviceinfo.AthenaLog;
import app.deviceinfo.DeviceInfo2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportPolicy {
    /**
     * 24 * 60 * 60 * 1000 = 86400000 ms, one day.
     */
    private long periodMillis = 24 * 60 * 60 * 1000;
    /**
     * 15 * 10 * 1000 = 150000.
     */
    private long threshold = 15 * 10 * 1000;
    private boolean once = true;
    private String url = "";
    private JSONObject tidUrls;
    private long version = 0;
    private long nextPushTime = -1;
    private int retryTimes = 0;
    private String ddVersion;
    private boolean dataDriven = false;
    private List<String> paths = new ArrayList<>();
    private List<byte[]> pathBytes = new ArrayList<>();
    /**
     * Inclusive bounds for randomDelay, 3 to 6 by default.
     */
    private Pair<Integer, Integer> delayRange = new Pair<>(3, 6);
    private String timeZone;
    private int geoId = 6;
    private int delayTimes = 10;

    /**
     * Required keys are pd, th, once, version, npt, rt and dd. Optional keys keep their field
     * defaults when absent.
     */
    @Nullable
    public static ReportPolicy fromJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                ReportPolicy reportPolicy = new ReportPolicy();
                reportPolicy.setPeriodMillis(jsonObject.getLong("pd"));
                // Assigned directly rather than through setThreshold, so a zero or negative value
                // from JSON is kept.
                reportPolicy.threshold = jsonObject.getLong("th");
                reportPolicy.setOnce(jsonObject.getBoolean("once"));
                if (jsonObject.has("url")) {
                    reportPolicy.setUrl(jsonObject.getString("url"));
                }
                if (jsonObject.has("tidUrls")) {
                    reportPolicy.setTidUrls(jsonObject.getJSONObject("tidUrls"));
                }
                reportPolicy.setVersion(jsonObject.getLong("version"));
                reportPolicy.setNextPushTime(jsonObject.getLong("npt"));
                reportPolicy.setRetryTimes(jsonObject.getInt("rt"));
                reportPolicy.setDataDriven(jsonObject.getBoolean("dd"));
                reportPolicy.setDdVersion(jsonObject.optString("ddv", null));
                if (jsonObject.has("p")) {
                    reportPolicy.setPaths(jsonObject.getJSONArray("p"));
                }
                // Expects "min,max", for example "2,5". A value with no comma or a non-number
                // throws, and the whole policy becomes null.
                if (jsonObject.has("delays")) {
                    String str = jsonObject.getString("delays");
                    String[] strings = str.split(",");
                    int min = Integer.parseInt(strings[0]);
                    int max = Integer.parseInt(strings[1]);
                    reportPolicy.setDelayRange(min, max);
                }
                if (jsonObject.has("tz")) {
                    reportPolicy.setTimeZone(jsonObject.getString("tz"));
                }
                // Values outside 1..11 fall back to 6; setGeoId applies the same range again.
                int geoId = jsonObject.optInt("geo", 6);
                if (geoId <= 0 || geoId >= 12) {
                    geoId = 6;
                }
                reportPolicy.setGeoId(geoId);
                if (jsonObject.has("dlt")) {
                    reportPolicy.setDelayTimes(jsonObject.getInt("dlt"));
                }
                return reportPolicy;
            } catch (Exception e) {
                AthenaLog.logError(Log.getStackTraceString(e));
            }
        }
        return null;
    }

    /**
     * The tidUrls map is keyed by the tid in decimal, for example 42 maps to key "42". A missing,
     * unreadable or empty entry falls back to the base url.
     */
    public String getTidUrl(long tid) {
        String tidUrl = null;
        String key = String.valueOf(tid);
        if (tidUrls != null && tidUrls.has(key)) {
            try {
                tidUrl = tidUrls.getString(key);
            } catch (Exception e) {
                AthenaLog.logError(Log.getStackTraceString(e));
            }
        }
        if (TextUtils.isEmpty(tidUrl)) {
            tidUrl = url;
        }
        return tidUrl;
    }

    /**
     * A null or empty array keeps the current paths. Otherwise both lists are rebuilt together, so
     * index i in pathBytes always encodes paths[i] in the default charset.
     */
    public void setPaths(JSONArray pathsJson) throws JSONException {
        if (pathsJson == null || pathsJson.length() == 0) {
            return;
        }
        paths.clear();
        pathBytes.clear();
        for (int i = 0; i < pathsJson.length(); ++i) {
            paths.add(pathsJson.getString(i));
            pathBytes.add(pathsJson.getString(i).getBytes());
        }
    }

    /**
     * Same distance rule as the remote config. The difference: a nextPushTime still ahead, but
     * within one period, always returns false, whatever the date.
     */
    public boolean shouldRun(int maxRetryTimes) {
        if (nextPushTime == -1 || periodMillis == -1) {
            return true;
        }
        long now = System.currentTimeMillis();
        long alignTime = now - nextPushTime;
        // Being a full period away in either direction, including a stored time far in the future,
        // resets the schedule to now.
        if (Math.abs(alignTime) >= periodMillis) {
            markPushed(now);
            return true;
        } else if (alignTime >= 0) {
            return retryTimes < maxRetryTimes;
        }
        return false;
    }

    public void markPushed(long time) {
        nextPushTime = time;
        retryTimes = 0;
    }

    /**
     * Uniform integer in [min, max] inclusive; for 3..6, nextInt(4) + 3 gives 3 to 6. If max <
     * min, nextInt gets a non-positive bound and throws, and 6 is returned instead.
     */
    public int randomDelay() {
        try {
            int min = delayRange.first;
            int max = delayRange.second;
            int status = DeviceInfo2.status;
            Random random = new Random();
            return random.nextInt(max - min + 1) + min;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 6;
    }

    /**
     * JSONObject.put with a null value removes the key. Null tidUrls, ddVersion or timeZone are
     * therefore left out, matching the has() and optString checks in fromJson. Delays are written
     * as "min,max" in the form fromJson parses.
     */
    public JSONObject toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray pathJson = new JSONArray();
            for (String pathStr : paths) {
                pathJson.put(pathStr);
            }
            jsonObject.put("pd", periodMillis);
            jsonObject.put("dlt", delayTimes);
            jsonObject.put("th", threshold);
            jsonObject.put("once", once);
            jsonObject.put("url", url);
            jsonObject.put("tidUrls", tidUrls);
            jsonObject.put("version", version);
            jsonObject.put("npt", nextPushTime);
            jsonObject.put("rt", retryTimes);
            jsonObject.put("dd", dataDriven);
            jsonObject.put("ddv", ddVersion);
            jsonObject.put("p", pathJson);
            jsonObject.put("tz", timeZone);
            jsonObject.put("geo", geoId);
            jsonObject.put("delays", delayRange.first + "," + delayRange.second);
            return jsonObject;
        } catch (Exception e) {
            AthenaLog.logError(Log.getStackTraceString(e));
        }
        return null;
    }

    public List<byte[]> getPathBytes() {
        return pathBytes;
    }

    public int getGeoId() {
        return geoId;
    }

    public void setDelayRange(int min, int max) {
        delayRange = new Pair<>(min, max);
    }

    public void setDdVersion(String ddVersion) {
        this.ddVersion = ddVersion;
    }

    public void setDataDriven(boolean dataDriven) {
        this.dataDriven = dataDriven;
    }

    public void setGeoId(int geoId) {
        // Only 1..11 is accepted; anything else is stored as 6.
        this.geoId = geoId > 0 && geoId < 12 ? geoId : 6;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setOnce(boolean once) {
        this.once = once;
    }

    public void setTidUrls(JSONObject tidUrls) {
        this.tidUrls = tidUrls;
    }

    public long getPeriodMillis() {
        return periodMillis;
    }

    public void setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setNextPushTime(long nextPushTime) {
        this.nextPushTime = nextPushTime;
    }

    public int getRetryTimes() {
        return retryTimes;
    }

    public long getThreshold() {
        return threshold;
    }

    public void setPeriodMillis(long periodMillis) {
        this.periodMillis = periodMillis;
    }

    public void setDelayTimes(int delayTimes) {
        this.delayTimes = delayTimes;
    }

    /**
     * Non-positive values are ignored and the previous threshold is kept.
     */
    public void setThreshold(long threshold) {
        if (threshold <= 0) {
            return;
        }
        this.threshold = threshold;
    }

    /**
     * An unset or empty time zone falls back to the "Asia/Shanghai" id.
     */
    public String getTimeZone() {
        return TextUtils.isEmpty(timeZone) ? "Asia/Shanghai" : timeZone;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public int getDelayTimes() {
        return delayTimes;
    }

    public long getVersion() {
        return version;
    }
}
