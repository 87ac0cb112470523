/*
 * Holds the pulled remote configuration: one global ReportPolicy and a list of channel entries,
 * each with its own push policies. Only the global part goes through JSON; channels are set
 * separately through setChannels. Readers iterate a copy-on-write list held in a volatile field,
 * so each iteration runs over a snapshot even if setChannels swaps the list at the same time.
 */
package app.push;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.transsion.ga.enatha;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.deviceinfo.AthenaLog;

import org.json.JSONObject;

public class RemoteConfig {
    private ReportPolicy globalConfig = new ReportPolicy();
    private volatile List<RemoteConfig2> channels = new CopyOnWriteArrayList<>();

    /**
     * Create {@link RemoteConfig} object from JSON string
     */
    @Nullable
    public static RemoteConfig fromJson(String json) {
        // Null or empty text, malformed JSON and a missing "global_config" object all give null. A
        // null result from ReportPolicy.fromJson keeps the default global policy.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                RemoteConfig configData = new RemoteConfig();
                ReportPolicy globalConfig = ReportPolicy.fromJson(jsonObject.getJSONObject("global_config"));
                if (globalConfig != null) {
                    configData.globalConfig = globalConfig;
                }
                return configData;
            } catch (Exception e) {
                AthenaLog.logError(Log.getStackTraceString(e));
                enatha.a("fromJSON", e);
            }
        }
        return null;
    }

    /**
     * Generate JSON string from this object
     */
    public String toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("global_config", globalConfig.toJson());
            return jsonObject.toString();
        } catch (Exception e) {
            AthenaLog.logError(Log.getStackTraceString(e));
            enatha.a("toJSON", e);
        }
        // The empty string is returned when serialization fails.
        return "";
    }

    public RemoteConfig2 getChannelById(int channelId) {
        if (CommonUtils.isNotEmptyCollection(channels)) {
            for (RemoteConfig2 p : channels) {
                // Channels are matched by getCounter. The first match wins, and no match gives
                // null.
                if (p.getCounter() == channelId) {
                    return p;
                }
            }
        }
        return null;
    }

    public void setChannels(List<RemoteConfig2> taskPoolList) {
        // The new list is built first and then swapped in, so readers see either the old or the new contents.
        channels = new CopyOnWriteArrayList<>(taskPoolList);
    }

    public List<PushPolicy> getAllPolicies() {
        List<PushPolicy> allPolicies = new ArrayList<>();
        for (RemoteConfig2 remoteConfig2 : channels) {
            allPolicies.addAll(remoteConfig2.getTasks());
        }
        return allPolicies;
    }

    public void resetState() {
        for (RemoteConfig2 remoteConfig2 : channels) {
            // Every channel and the global policy are given version 0 and push time -1.
            remoteConfig2.setVersion(0L);
            remoteConfig2.markPushed(-1L);
        }
        globalConfig.setVersion(0L);
        globalConfig.setNextPushTime(-1L);
    }

    public String describeState(long lastPull) {
        return globalConfig.getTidUrl(lastPull);
    }

    public List<RemoteConfig2> getChannels() {
        return channels;
    }

    public ReportPolicy getGlobalConfig() {
        return globalConfig;
    }
}
