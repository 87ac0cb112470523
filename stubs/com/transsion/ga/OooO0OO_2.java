// Stand-in for the analytics SDK's core (com.transsion.ga, not served): on first use it starts the
// SDK on its own handler thread (settings, stored config, time base, domain mapping, config fetch)
// and hands each app's events to an app.tracker.FileEventDispatcher.
package com.transsion.ga;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.transsion.athena.data.TrackData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.config.RemoteConfigStore;
import app.config3.ServerHosts;
import app.config4.GslbSdk;
import app.push.AthenaSettings;
import app.task.TaskDispatcher;
import app.time.TimeSyncManager;
import app.tracker.FileEventDispatcher;
import track.manager.TrackListener;
import track.manager.TrackManager;

public class OooO0OO_2 {
    private static final Map<Long, OooO0OO_2> trackers = new ConcurrentHashMap<>();
    private static Handler handler;
    private final FileEventDispatcher dispatcher;

    /**
     * After a fetched config, the stored events of every app go out. The config task calls back
     * while it is still pending, and the dispatcher drops an upload till it has finished, so the
     * upload waits behind it on the handler.
     */
    private static final TrackListener configListener = new TrackListener() {
        @Override
        public void onStatusChanged(int status, boolean result) {
            if (TaskDispatcher.getInstance().countByName("Task-Athena-Retrieve-Global-Config") > 0) {
                handler.post(() -> onStatusChanged(status, result));
                return;
            }
            for (OooO0OO_2 tracker : trackers.values()) {
                tracker.dispatcher.upload();
            }
        }
    };

    private OooO0OO_2(long appId) {
        dispatcher = new FileEventDispatcher(OooOoO(), handler, appId);
    }

    public static Context OooOoO() {
        return AppContextHolder.getContext();
    }

    public static synchronized OooO0OO_2 OooOoo0(long appId) {
        if (handler == null) {
            start();
        }
        OooO0OO_2 tracker = trackers.get(appId);
        if (tracker == null) {
            tracker = new OooO0OO_2(appId);
            trackers.put(appId, tracker);
        }
        return tracker;
    }

    public void Oooo0oO(String eventName, TrackData data, long appId) {
        dispatcher.track(eventName, data, System.currentTimeMillis());
    }

    private static void start() {
        HandlerThread thread = new HandlerThread("Athena");
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // 298: the retry of a failed config fetch
                if (msg.what == 298) {
                    TrackManager.getInstance().registerListener(this, configListener);
                }
            }
        };
        handler.post(() -> {
            try {
                AthenaSettings.parseConfig(AthenaConfig.settings());
            } catch (Exception e) {
                enatha.a("parseConfig", e);
            }
            RemoteConfigStore.getInstance().setKey(AthenaSettings.activeKey);
            RemoteConfigStore.getInstance().setDirectory("athena_config");
            TimeSyncManager.getInstance().loadBaseTime();
            GslbSdk.init(OooOoO(), ServerHosts.hosts.clone(), null);
            TrackManager.getInstance().init();
            TrackManager.getInstance().registerListener(handler, configListener);
        });
    }
}
