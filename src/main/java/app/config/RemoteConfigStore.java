/*
 * Keeps one remote configuration text encrypted in a single file under the files directory of the
 * object returned by OooO0OO_2.OooOoO(). Callers must call setKey and setDirectory first. Until
 * setDirectory gets a non-empty name, baseDir is null, so readConfig returns null and writeConfig
 * does nothing. Both read and write first go through ensureDirectory, which records in ready that
 * the folder exists, and then hand the file and key to FileCrypto. A failed read or write is
 * reported as an enatha event through OooOO0_2, and the bad file or directory is removed.
 */
package app.config;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.transsion.ga.OooO0OO_2;
import com.transsion.ga.OooOO0_2;
import com.transsion.ga.enatha;

import java.io.File;

import app.crypto2.FileCrypto;

import app.deviceinfo.AthenaLog;
import app.deviceinfo.DeviceInfo3;

/*远程配置的加密本地存储*/
public class RemoteConfigStore {
    /**
     * Key passed unchanged to FileCrypto for both encryption and decryption, so it must be set
     * before any read or write.
     */
    private byte[] secretKey;
    /**
     * Folder holding the config file; null until setDirectory receives a non-empty name, and both
     * read and write check it first.
     */
    private String baseDir;
    /**
     * Full path of remote_config.cfg inside baseDir, rebuilt on each setDirectory call.
     */
    private String configFile;
    private static volatile RemoteConfigStore instance;
    /**
     * Set once the directory is known to exist, so later calls skip the filesystem check. Reset
     * whenever setDirectory picks a new baseDir.
     */
    @VisibleForTesting
    public boolean ready = false;

    /**
     * Lazily creates the one shared store with double-checked locking; the volatile field makes
     * the fully built instance visible to other threads.
     */
    public static RemoteConfigStore getInstance() {
        if (instance == null) {
            synchronized (RemoteConfigStore.class) {
                if (instance == null) {
                    instance = new RemoteConfigStore();
                }
            }
        }
        return instance;
    }

    private RemoteConfigStore() {

    }

    public void setKey(byte[] secret) {
        secretKey = secret;
    }

    public void setDirectory(@NonNull String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // For the name "cfg" this becomes <filesDir>/cfg. Clearing ready makes ensureDirectory
        // really check the new path.
        baseDir = OooO0OO_2.OooOoO().getFilesDir() + File.separator + name;
        ready = false;
        // If the subfolder can't be created, the store falls back to the files directory itself,
        // which ensureDirectory checks again on the next read or write.
        if (!ensureDirectory()) {
            baseDir = OooO0OO_2.OooOoO().getFilesDir().getPath();
        }
        configFile = baseDir + File.separator + "remote_config.cfg";
    }

    /**
     * Returns whether baseDir exists, creating it with all parents when needed. If mkdirs returns
     * false or anything throws, ready stays false and the next call tries again.
     */
    private boolean ensureDirectory() {

        if (!ready) {
            File file = new File(baseDir);
            try {
                if (!file.exists()) {
                    ready = file.mkdirs();
                }
                else {
                    ready = true;
                }
            }
            catch (Exception e) {
                AthenaLog.logError(Log.getStackTraceString(e));
            }
        }
        return ready;
    }

    @Nullable
    public String readConfig() {
        if (TextUtils.isEmpty(baseDir)) {
            return null;
        }

        if (ensureDirectory()) {
            File file = new File(configFile);
            try {
                // Returns the decrypted text. Any exception from FileCrypto falls to the catch,
                // and the method then returns null.
                return FileCrypto.decryptFile(file, secretKey);
            }
            catch (Exception e) {
                try {
                    // Reports the exception's simple class name and the file length, which is 0
                    // for a missing file. It then deletes the unreadable file so the same data
                    // isn't read again; errors here are only printed.
                    Bundle params = new Bundle();
                    params.putString("e", e.getClass().getSimpleName());
                    params.putLong("len", file.length());
                    enatha enatha = new enatha("bufferRead", params);
                    OooOO0_2.OooO00o().OooO0OO(enatha);
                    DeviceInfo3.deleteFileLocked(OooO0OO_2.OooOoO(),file);
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        return null;
    }

    public void writeConfig(String data) {
        if (TextUtils.isEmpty(baseDir)) {
            return;
        }
        if (ensureDirectory()) {
            File file = new File(configFile);
            try {
                FileCrypto.encryptFile(file, data, secretKey);
            }
            catch (Exception e) {
                // The whole exception goes into the report. If the config path is a directory, it
                // is emptied through DeviceInfo3.clearDirectory, and any error there is only
                // printed.
                enatha enatha = new enatha("bufferSave", e);
                OooOO0_2.OooO00o().OooO0OO(enatha);
                try {
                    if (file.isDirectory()) {
                        DeviceInfo3.clearDirectory(OooO0OO_2.OooOoO(),configFile);
                    }
                }
                catch (Exception exception) {
                    e.printStackTrace();
                }
            }
        }
    }
}
