/*
 * Decides, per policy, whether a push may run now by reading the thresholds in its TidConfig. It
 * applies a frequency gate against the last push time, a time-or-backlog gate that also checks the
 * network, and a sampling filter that combines the current time with a device identifier hash. The
 * policy only reads the config it was given. setLastPushTime supplies the time that isPushDue
 * compares against.
 */
package app.push;

import android.text.TextUtils;

import com.transsion.ga.AppContextHolder;

import app.deviceinfo.AthenaLog;
import app.deviceinfo.DeviceInfo2;
import app.deviceinfo.DeviceInfo3;
import app.deviceinfo.NetworkUtils;

public class PushPolicy {
    private long policyId;
    private String gaid;
    private long lastPushTime;
    private TidConfig config = new TidConfig();

    public PushPolicy() {
    }

    /**
     * A frequency of 0 disables the gate. With lastPushTime 10000 and frequency 5000, the push
     * becomes due at 15000.
     */
    public boolean isPushDue(long nowTime) {
        if (config.getFrequency() == 0) {
            return true;
        }
        return nowTime >= (lastPushTime + config.getFrequency());
    }

    public boolean isPushAllowed(long nowTime) {
        long pushTime = config.getPushTime();
        long pushDuration = config.resolvePushDuration();
        // With a push time or resolved duration of -1, no push is allowed.
        if (pushTime == -1L || pushDuration == -1L) {
            return false;
        }
        // The absolute gap counts in either direction: push time 1000, duration 600 and now 1700
        // give 700, which passes.
        boolean isArriveDuration = Math.abs(nowTime - pushTime) >= pushDuration; //到达推送时间
        boolean isUploadItem = config.getMaxCachedItems() > 0
                && config.getMaxCachedItems() <= config.getCachedItems(); // 满足上传字段
        int netWorkFlag = config.getNetWorkFlag(); // 0表示无限制，1表示wifi或以太网
        // A network flag other than 0 or 1 blocks every push.
        boolean activeNetPass = netWorkFlag == 0
                || (netWorkFlag == 1 && NetworkUtils.isWifiOrEthernetConnected(
                AppContextHolder.getContext()));
        // 网络条件满足，且到达推送时间或满足最大上传条数
        return activeNetPass && (isArriveDuration || isUploadItem);
    }

    /**
     * 用于策略过滤
     * 本地时间哈希与GAID哈希均在配置范围内时返回true，否则返回false
     */
    public boolean isHashInRange() {
        boolean result;
        boolean local = config.getUrlHash() == 100;
        boolean global = config.getGMin() == 0 && config.getGMax() == 100;
        boolean branch = config.getUpCt() == 1 && config.getGpct() == 1;
        if (local && global && branch) {
            return true;
        }

        // Falls back to the Android ID when this identifier is empty. With neither, keyHash stays
        // gpct*100, e.g. 100, which fails the range check only if gMax is below it.
        String athenaIdOrEmpty = DeviceInfo2.getAthenaIdOrEmpty();
        if (TextUtils.isEmpty(athenaIdOrEmpty)) {
            athenaIdOrEmpty = DeviceInfo3.getAndroidId(AppContextHolder.getContext());
        }
        int keyHash = config.getGpct() * 100;
        if (!TextUtils.isEmpty(athenaIdOrEmpty)) {
            int ct = config.getGpct() * 100;
            // For example, gpct 1 and an identifier hash of -1234 give 1234 % 100 = 34, which is
            // accepted when gMin <= 34 <= gMax.
            keyHash = Math.abs(athenaIdOrEmpty.hashCode()) % ct;
        }
        int ct = config.getUpCt() * 100;
        // With upCt 1 the time bucket runs from 0 to 99, so urlHash 50 accepts a call only when
        // the current millisecond bucket is 50 or below.
        long localHash = System.currentTimeMillis() % ct;

        if (DeviceInfo2.isDebugEnvironment()) {
            AthenaLog.logWarn("local Hash: " + localHash + "  config urHash: " + config.getUrlHash() + " gaidHash = "
                    + keyHash + " gmin = " + config.getGMin() + " gmax = " + config.getGMax());
        }
        result = localHash <= config.getUrlHash()
                && keyHash >= config.getGMin()
                && keyHash <= config.getGMax();
        return result;
    }


    public PushPolicy(long traceId, String gaid, TidConfig config) {
        this.policyId = traceId;
        this.gaid = gaid;
        this.config = config;
    }

    public void setGaid(String gaid) {
        this.gaid = gaid;
    }

    public String getGaid() {
        return gaid;
    }

    public long getPolicyId() {
        return policyId;
    }

    public TidConfig getConfig() {
        return config;
    }

    public boolean isDefaultPriority() {
        return config.getPriority() == 0;
    }

    /**
     * A null config or a negative resolved duration, such as -1, counts as invalid.
     */
    public boolean hasValidDuration() {
        return config != null && config.resolvePushDuration() >= 0;
    }

    public void setLastPushTime(long timestamp) {
        lastPushTime = timestamp;
    }

    public void setPolicyId(long policyId) {
        this.policyId = policyId;
    }
}
