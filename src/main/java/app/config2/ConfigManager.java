package app.config2;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

import app.config.RemoteConfigStore;
import app.deviceinfo.AthenaLog;
import app.push.Payload;
import app.push.PushPolicy;
import app.push.RemoteConfig;
import app.push.RemoteConfig2;
import app.push.ReportPolicy;
import app.task.GlobalConfigTask;
import app.task.TaskDispatcher;
import track.manager.TrackListener;

/**
 * Holds the remote config in memory and keeps it in the encrypted store: reload reads the store,
 * persist writes it, a fetched global config replaces the one held.
 */
public class ConfigManager {
    /** Retries of a failed global config fetch within one period. */
    private static final int MAX_RETRY = 3;
    private static volatile ConfigManager instance;
    private final RemoteConfigStore store;
    private volatile RemoteConfig config = new RemoteConfig();

    private ConfigManager(RemoteConfigStore store) {
        this.store = store;
    }

    public static ConfigManager getInstance(RemoteConfigStore store) {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager(store);
                }
            }
        }
        return instance;
    }

    public RemoteConfig getConfigStore() {
        return config;
    }

    /** Loads the stored config; without one (or an unreadable one) the defaults stay. */
    public synchronized void reloadConfig() {
        RemoteConfig stored = RemoteConfig.fromJson(store.readConfig());
        if (stored != null) {
            stored.setChannels(config.getChannels());
            config = stored;
        }
    }

    public synchronized void persist() {
        store.writeConfig(config.toJson());
    }

    /** Takes a fetched global config (its JSON form) in place of the one held. */
    public synchronized void updateGlobalConfig(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            RemoteConfig fetched = RemoteConfig.fromJson(new JSONObject().put("global_config", new JSONObject(json)).toString());
            if (fetched != null && ReportPolicy.fromJson(new JSONObject(json)) != null) {
                fetched.setChannels(config.getChannels());
                config = fetched;
            }
        } catch (Exception e) {
            AthenaLog.logError("updateGlobalConfig " + e.getMessage());
        }
    }

    /** Starts a fetch of the global config when its schedule says it is due. */
    public void scheduleTasks(Handler handler, TrackListener listener) {
        ReportPolicy global = config.getGlobalConfig();
        if (global.shouldRun(MAX_RETRY)) {
            TaskDispatcher.getInstance().enqueue(new GlobalConfigTask(handler, global, listener));
        }
    }

    public List<PushPolicy> getTasks(int appId) {
        RemoteConfig2 channel = config.getChannelById(appId);
        return channel != null ? channel.getTasks() : new ArrayList<>();
    }

    public List<RemoteConfig2> getGroups() {
        return config.getChannels();
    }

    public void setGroups(List<RemoteConfig2> groups) {
        config.setChannels(groups);
    }

    /** Drops the channel of an app (TrackManager.unregisterApp). */
    public void addGroup(int appId) {
        RemoteConfig2 channel = config.getChannelById(appId);
        if (channel != null) {
            config.getChannels().remove(channel);
        }
    }

    /** Puts a channel in place of the one with its id; tidCrashed names a tid to leave out. */
    public void updateAppConfig(RemoteConfig2 info, String tidCrashed) {
        if (info == null) {
            return;
        }
        addGroup(info.getCounter());
        if (!TextUtils.isEmpty(tidCrashed)) {
            for (Iterator<PushPolicy> it = info.getTasks().iterator(); it.hasNext(); ) {
                if (String.valueOf(it.next().getPolicyId()).equals(tidCrashed)) {
                    it.remove();
                }
            }
        }
        config.getChannels().add(info);
    }

    /** One of the config's paths, picked at random, with its index; null without paths. */
    public Pair<Integer, byte[]> pickRandomPayload() {
        List<byte[]> paths = config.getGlobalConfig().getPathBytes();
        if (paths.isEmpty()) {
            return null;
        }
        int i = new Random().nextInt(paths.size());
        return new Pair<>(i, paths.get(i));
    }

    /** What an upload for the tid goes out with: the url the config names for it and a path. */
    public Payload buildRequest(long tid) {
        Payload payload = new Payload();
        payload.name = config.getGlobalConfig().getTidUrl(tid);
        payload.encoded = pickRandomPayload();
        payload.timestamp = System.currentTimeMillis();
        return payload;
    }

    /** Forgets versions and schedules, so everything is fetched again; kept in the store. */
    public synchronized void reset() {
        config.resetState();
        persist();
    }

    /** Makes the global config due now. */
    public void initGlobalSettings() {
        config.getGlobalConfig().setNextPushTime(-1L);
    }
}
