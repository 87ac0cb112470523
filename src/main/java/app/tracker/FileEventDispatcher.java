package app.tracker;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.transsion.athena.data.TrackData;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import org.json.JSONObject;

import app.crypto2.FileCrypto;
import app.deviceinfo.AthenaLog;
import app.model2.EventData;
import app.push.AthenaSettings;
import app.task.PostEventFileTask;
import app.task.TaskDispatcher;
import app.time.TimeSyncManager;
import track.manager.TrackManager;

/**
 * Records the events of one app on the SDK's handler thread: each event the config lets through is
 * encrypted and appended to the app's event file, which is then handed to an upload. An upload
 * file stays on disk until the server took it.
 */
public class FileEventDispatcher extends EventDispatcher {
    private static final String UPLOAD_TASK = "Task-Athena-Upload-File";
    private final long appId;
    private final File dir;

    public FileEventDispatcher(Context context, Handler handler, long appId) {
        super(context);
        this.handler = handler;
        this.appId = appId;
        this.dir = new File(context.getFilesDir(), "athena");
    }

    @Override
    public void sendMessage(Message message, long delayMillis) {
        handler.sendMessageDelayed(message, delayMillis);
    }

    @Override
    public void postRunnable(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    @Override
    public void track(String eventName, TrackData trackData, long timestamp) {
        handler.post(() -> record(eventName, trackData, timestamp));
    }

    private void record(String eventName, TrackData trackData, long timestamp) {
        int code = TrackManager.getInstance().isTidEnable((int) appId, eventName);
        if (code != 0) {
            AthenaLog.logWarnFormat("event %s of %d not tracked: %d", eventName, appId, code);
            return;
        }
        EventData event = new EventData();
        event.setTrackData(trackData);
        event.setTimestamp(timestamp);
        event.setLocalTime(SystemClock.elapsedRealtime());
        TimeSyncManager.getInstance().fillTimestamp(event);
        try {
            JSONObject line = new JSONObject().put("appid", appId).put("event", eventName)
                    .put("ts", event.getTimestamp()).put("data", trackData.toJson());
            String encrypted = FileCrypto.encryptEventData(line.toString(), AthenaSettings.activeKey);
            if (encrypted == null || !(dir.isDirectory() || dir.mkdirs())) {
                return;
            }
            try (Writer out = new FileWriter(new File(dir, appId + ".cache"), true)) {
                out.write(encrypted + "\n");
            }
        } catch (Exception e) {
            AthenaLog.logError("record " + e);
            return;
        }
        upload();
    }

    /**
     * Unless an upload is running, the recorded events join the app's upload file (which holds
     * what a failed upload left) and the file is sent.
     */
    public void upload() {
        if (TaskDispatcher.getInstance().countByName(UPLOAD_TASK) > 0) {
            return;
        }
        File cache = new File(dir, appId + ".cache");
        File pending = new File(dir, appId + "_upload");
        try {
            if (cache.exists() && pending.exists()) {
                Files.write(pending.toPath(), Files.readAllBytes(cache.toPath()), StandardOpenOption.APPEND);
                cache.delete();
            } else if (cache.exists()) {
                cache.renameTo(pending);
            }
        } catch (Exception e) {
            AthenaLog.logError("upload " + e);
        }
        if (pending.exists()) {
            TaskDispatcher.getInstance().enqueue(new PostEventFileTask(appId, pending, TrackManager.getInstance().getTidRecord(appId)));
        }
    }
}
