/*
 * Fetches the global configuration from the gather URL, sending the stored version, and updates
 * ReportPolicy by outcome. Index 0 means new configuration, 1 means not modified, and anything
 * else counts as a retry. A result of -1 with no stored path bytes instead schedules handler
 * message 298 five minutes later.
 */
package app.task;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import track.manager.TrackListener;
import track.manager.TrackManager;

import app.push.CommonUtils;
import app.push.AthenaSettings;
import app.push.ReportPolicy;

import app.deviceinfo.AthenaLog;

public class GlobalConfigTask extends BaseTask {
    private final TrackListener callback;
    private final ReportPolicy configStore;

    public GlobalConfigTask(@NonNull Handler handler, ReportPolicy configStore, TrackListener callback) {
        super(handler);
        this.configStore = configStore;
        this.callback = callback;
    }

    private void notifyCallback() {
        if (callback != null) {
            callback.onStatusChanged(0, false);
        }
    }

    @Override
    protected void doWork() {
        IndexedValue result = FileAdapter.fetchConfig(AthenaSettings.getGatherUrl(), "", configStore.getVersion());
        // The delayed message is sent only when all four checks pass, and hasMessages prevents
        // stacking a second one. A -1 that fails any check falls to the default branch and counts
        // as a retry.
        if (result.index == -1 && CommonUtils.isEmptyCollection(configStore.getPathBytes())
                && AthenaSettings.isInitialized() && !handler.hasMessages(298)) {
            // schedule another attempt in five minutes
            Message callback = handler.obtainMessage(298);
            callback.arg1 = 1;
            handler.sendMessageDelayed(callback, 1000L * 60L * 5L);
        } else {
            switch (result.index) {
                case 0:
                    String globalConfigResult = (String) result.value;
                    AthenaLog.logWarnFormat("<-- globalConfig:%s", globalConfigResult);
                    TrackManager.getInstance().removeEvent(globalConfigResult);
                    // The next push is due one period from now, for example now plus 3,600,000 ms
                    // for an hour-long period.
                    configStore.markPushed(System.currentTimeMillis() + configStore.getPeriodMillis());
                    // Posting at the front of the queue runs the listener on the handler's thread
                    // ahead of messages already queued.
                    handler.postAtFrontOfQueue(GlobalConfigTask.this::notifyCallback);
                    break;
                case 1:
                    AthenaLog.logWarnFormat("<-- globalConfig:%s", "NOT_MODIFIED");
                    configStore.markPushed(System.currentTimeMillis() + configStore.getPeriodMillis());
                    break;
                default:
                    configStore.setRetryTimes(configStore.getRetryTimes() + 1);
            }
            // The flush runs in every branch except the one that schedules a delayed retry.
            TrackManager.getInstance().flush();
        }
    }

    @Override
    protected String getTaskType() {
        return "Retrieve-Global-Config";
    }
}
