/*
 * doWork runs as a BaseTask of type "Upload-File". It reads the whole file through
 * EncryptedFileReader, counts its lines, and sends the text with appId and payload through
 * FileAdapter.upload. If the result code is zero, it deletes the file through
 * DeviceInfo3.deleteFileLocked. A read failure leaves an empty string, so nothing is sent and the
 * file stays.
 */
package app.task;

import android.text.TextUtils;

import com.transsion.ga.AppContextHolder;

import java.io.File;

import app.crypto2.EncryptedFileReader;

import app.push.Payload;

import app.deviceinfo.AthenaLog;
import app.deviceinfo.DeviceInfo3;

/**
 * <p>
 * Uploads the contents of a stored "upload" event file and deletes the file when the upload succeeds.
 * </p>
 */
public class PostEventFileTask extends BaseTask {

    private final long appId;
    private File file;
    private final Payload payload;

    public PostEventFileTask(long appId, File file, Payload payload) {
        this.appId = appId;
        this.file = file;
        this.payload = payload;
    }

    @Override
    protected void doWork() {
        int lines = 0;
        String encryptString = null;
        // Only existing regular files whose name contains "upload" are read; any other file leaves
        // encryptString null, and the upload is skipped.
        if (file != null && file.exists() && file.isFile() && file.getName().contains("upload")) {
            File source = file;
            try {
                if (source.exists()) {
                    encryptString = new EncryptedFileReader(source.getPath()).readAll();
                } else {
                    encryptString = "";
                }
            } catch (Exception e) {
                encryptString = "";
            }
            // split drops trailing empty strings, so "a\nb\n" counts as 2 lines; this count is
            // sent along with the data.
            lines = encryptString.split("\n").length;
        }

        if (!TextUtils.isEmpty(encryptString) && lines > 0) {
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            HttpResult result = FileAdapter.upload(appId, encryptString.getBytes(), lines, payload);
            // On a non-zero code the error is only logged and the file stays on disk.
            if (result.code != 0) {
                AthenaLog.logError("PostEventFileTask requestByPost error");
            } else {
                if (file != null) {
                    boolean deleteFile = DeviceInfo3.deleteFileLocked(AppContextHolder.getContext(), file);
                    AthenaLog.logWarnFormat("PostEventFileTask appId : %d, lines : %d, deleteFile : %s", appId, lines, deleteFile);
                }
            }
        }
    }

    @Override
    protected String getTaskType() {
        return "Upload-File";
    }
}
