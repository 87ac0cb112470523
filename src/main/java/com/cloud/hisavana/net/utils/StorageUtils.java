package com.cloud.hisavana.net.utils;

import android.content.Context;

import java.io.File;

/**
 * Directories the SDK keeps its files in: the image cache, the external (media) cache and its own
 * storage folder.
 */
public class StorageUtils {

    private static File dir(File parent, String name) {
        File dir = new File(parent, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getCacheDirectory(Context context) {
        return getCacheDirectory(context, true);
    }

    /**
     * The ad image cache. With preferInternal false the external cache is tried first.
     */
    public static File getCacheDirectory(Context context, boolean preferInternal) {
        File base = preferInternal ? null : context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        return dir(base, "hisavana_img");
    }

    /**
     * The media (video and file) cache, in the external cache when there is one.
     */
    public static File getExternalCacheDirectory(Context context, boolean createIfMissing) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, "hisavana_media");
        if (createIfMissing && !dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The SDK's own storage folder, in files or in the cache.
     */
    public static File getStorageDir(Context context, boolean inCache) {
        return dir(inCache ? context.getCacheDir() : context.getFilesDir(), "hisavana");
    }
}
