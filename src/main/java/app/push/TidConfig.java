/*
 * Holds one policy's push and sampling thresholds, filled from a compact JSON object and written
 * back to the same keys. PushPolicy reads it for its frequency, push-window, backlog, network and
 * hash-range checks. pushTime and cachedItems are runtime state set by callers and are never
 * serialized. The defaults (urlHash 100, gMin 0, gMax 100, upCt 1, gpct 1) make the sampling
 * filter accept every device. In test mode, resolvePushDuration can replace the configured
 * interval with a system property.
 */
package app.push;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.deviceinfo.AthenaLog;

import com.transsion.ga.AppContextHolder;

import org.json.JSONObject;

public class TidConfig {
    private int cacheCount = 0;
    private int urlHash = 100; //本地时间哈希的上限
    private int upCt = 1; //取模,系数扩大100
    private long pushTime = 0; //上次推送时间
    private long pushDuration = 0; //Tid的推送时间间隔
    private int maxCachedItems = 0; //触发上传的加积上限
    private int netWorkFlag = 0; // 0为无限制；1为只有WIFI或以太网才能上传
    private int gMin = 0; //GAID 取模计算(系数扩大100)
    private int gMax = 100; //最大灰度接受值,默认全量;系数扩大100
    private int gpct = 1; //取模,系数扩大100
    private int priority; // 事件的优先级
    private int cachedItems = 0; //当前缓存事件数
    private long sessionTimeout = 30 * 1000; //ms,session 超时时间
    private long frequency; //频率控制

    public void parseConfig(String cfg) {
        if (!TextUtils.isEmpty(cfg)) {
            try {
                JSONObject jsonObject = new JSONObject(cfg);
                // The eight keys read with getInt or getLong are required, and a missing one
                // throws. Fields are assigned in order, so those already set keep their new values
                // while the rest keep their old ones. Only the last four keys fall back to
                // defaults.
                gMax = jsonObject.getInt("gmax");
                gMin = jsonObject.getInt("gmin");
                maxCachedItems = jsonObject.getInt("mi");
                netWorkFlag = jsonObject.getInt("nf");
                pushDuration = jsonObject.getLong("pd");
                sessionTimeout = jsonObject.getLong("se");
                urlHash = jsonObject.getInt("urhash");
                // frq is read as an int, so values beyond the int range fail even though the field
                // is a long.
                frequency = jsonObject.getInt("frq");
                cacheCount = jsonObject.optInt("ct", 0);
                priority = jsonObject.optInt("pr", 0);
                upCt = jsonObject.optInt("upct", 1);
                gpct = jsonObject.optInt("gpct", 1);
            } catch (Exception e) {
                AthenaLog.logError(Log.getStackTraceString(e));
            }
        }
    }

    public long resolvePushDuration() {
        long pDur = pushDuration;
        try {
            // The debug property is consulted only in test mode, with the configured value as its
            // default, so an unset property leaves pushDuration in effect.
            if (AthenaSettings.isTest()) {
                pDur = CommonUtils.getSystemPropertyLong(AppContextHolder.getContext(), "debug.athena.push_during",
                        pushDuration);
            }
        } catch (Exception e) {
            AthenaLog.logError("SystemPropertiesProxy.getLong " + e.getMessage());
        }
        return pDur;
    }

    public String toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("gmax", gMax);
            jsonObject.put("gmin", gMin);

            jsonObject.put("mi", maxCachedItems);
            jsonObject.put("nf", netWorkFlag);
            // The resolved duration is written, so in test mode an override from the system
            // property ends up in the JSON instead of the configured value.
            jsonObject.put("pd", resolvePushDuration());
            jsonObject.put("se", sessionTimeout);
            jsonObject.put("urhash", urlHash);

            jsonObject.put("frq", frequency);
            jsonObject.put("ct", cacheCount);
            jsonObject.put("pr", priority);

            jsonObject.put("upct", upCt);
            jsonObject.put("gpct", gpct);

            return jsonObject.toString();
        } catch (Exception e) {
            AthenaLog.logError(Log.getStackTraceString(e));
        }
        // Null signals a serialization failure.
        return null;
    }

    @NonNull
    @Override
    public String toString() {
        return "TidConfig {" + " pushTime=" + pushTime +
                ", pushDuration=" + pushDuration +
                ", maxCachedItems=" + maxCachedItems +
                ", cachedItems=" + cachedItems +
                ", netWorkFlag=" + netWorkFlag
                + '}';
    }

    public void setGMin(int GMin) {
        this.gMin = GMin;
    }

    public int getCachedItems() {
        return cachedItems;
    }

    public void setCachedItems(int cachedItems) {
        this.cachedItems = cachedItems;
    }

    public void setFrequency(long frequency) {
        this.frequency = frequency;
    }

    public void setGMax(int GMax) {
        this.gMax = GMax;
    }

    public long getFrequency() {
        return frequency;
    }

    public void setPushDuration(long pushDuration) {
        this.pushDuration = pushDuration;
    }

    public int getGMax() {
        return gMax;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    public int getGMin() {
        return gMin;
    }

    public void setGpct(int gpct) {
        this.gpct = gpct;
    }

    public int getGpct() {
        return gpct;
    }

    public void setSessionTimeout(long sessionTimeout) {
        this.sessionTimeout = sessionTimeout;
    }

    public void setMaxCachedItems(int maxCachedItems) {
        this.maxCachedItems = maxCachedItems;
    }

    public int getMaxCachedItems() {
        return maxCachedItems;
    }

    public int getNetWorkFlag() {
        return netWorkFlag;
    }

    public void setNetWorkFlag(int netWorkFlag) {
        this.netWorkFlag = netWorkFlag;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public long getPushTime() {
        return pushTime;
    }

    /** When the next push is due: the last push plus the push interval. */
    public long getNextTime() {
        // Uses the resolved duration, so pushTime 1000 and duration 600 give 1600, and a test
        // override moves this time as well.
        return pushTime + resolvePushDuration();
    }

    public void setCacheCount(int cacheCount) {
        this.cacheCount = cacheCount;
    }

    public int getPriority() {
        return priority;
    }

    public void setUpCt(int upCt) {
        this.upCt = upCt;
    }

    public long getSessionTimeout() {
        return sessionTimeout;
    }

    public void setUrlHash(int urlHash) {
        this.urlHash = urlHash;
    }

    public int getUpCt() {
        return upCt;
    }

    public int getUrlHash() {
        return urlHash;
    }

}
