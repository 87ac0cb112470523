/*
 * Provides static helpers for the disk cache: hex encoding of digests, quiet closing, clearing a
 * directory's contents, and lazy creation of two shared IDiskCache instances. One instance lives
 * in the internal cache directory and the other in the external one. The cache type number picks
 * the pair: 4 selects the external directory and cache, and any other value selects the internal
 * ones. getCacheFilePath builds the path of an entry's file from the SHA-256 safe key of the URL
 * without opening either cache.
 */
package com.cloud.hisavana.net.disklrucache.utils;

import android.text.TextUtils;
import android.util.Log;

import com.cloud.hisavana.net.HttpRequest;
import com.cloud.hisavana.net.disklrucache.ImageCacheURL;
import com.cloud.hisavana.net.disklrucache.impl.DiskCacheProvider;
import com.cloud.hisavana.net.disklrucache.impl.IDiskCache;
import com.cloud.hisavana.net.utils.StorageUtils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import ads.util.AppLogger;

import app.context.AppContext;

public class DiskLruCacheUtil {

    public static final Charset US_ASCII_CHARSET = StandardCharsets.US_ASCII;
    public static final Charset UTF_8_CHARSET = StandardCharsets.UTF_8;
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    /**
     * Shared output buffer for bytesToHex, sized for a 32-byte input such as a SHA-256 digest; it
     * may only be filled while its lock is held.
     */
    private static final char[] hexBuffer = new char[64];


    private static IDiskCache internalDiskCache;
    private static IDiskCache externalDiskCache;

    public static String bytesToHex(byte[] b) {
        // Locking on the shared buffer keeps concurrent callers from overwriting each other's
        // digits before the String copy is made.
        synchronized (hexBuffer) {
            return encodeHex(b, hexBuffer);
        }
    }

    private static String encodeHex(byte[] bytes, char[] hex) {
        int i;
        for (i = 0; i < bytes.length; i++) {
            // Each byte becomes two lowercase digits, high nibble first: 0xA5 masks to 165, giving
            // 'a' (165 >>> 4 = 10) then '5' (165 & 0x0F = 5).
            int v = bytes[i] & 0xFF;
            hex[i * 2] = HEX_DIGITS[v >>> 4];
            hex[i * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        // The String spans the whole buffer, so 32 input bytes fill exactly its 64 characters.
        return new String(hex);
    }

    /**
     * Closes 'closeable', ignoring any checked exceptions.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                AppLogger.errorStatic("closeQuietly --> " + Log.getStackTraceString(e));
            }
        }
    }

    /**
     * @param file directory whose contents are deleted recursively
     */
    public static void deleteRecursive(File file) throws IOException {
        // listFiles returns null for a path that is not a readable directory, and that case is
        // reported as an IOException; the given directory itself is kept and only its contents are
        // removed.
        File[] directories = file.listFiles();
        if (directories == null) {
            throw new IOException("not a readable directory: " + file);
        }
        for (File directory : directories) {
            // A subdirectory is emptied first because File.delete fails on a non-empty directory.
            if (directory.isDirectory()) {
                deleteRecursive(directory);
            }
            if (!directory.delete()) {
                throw new IOException("failed to delete file: " + directory);
            }
        }
    }

    public static File getCacheDir(int diskCacheType) {
        // type 4 is the external cache, every other type uses the internal one
        if (diskCacheType != 4) {
            return StorageUtils.getCacheDirectory(AppContext.getAppContext());
        }
        return StorageUtils.getExternalCacheDirectory(AppContext.getAppContext(), true);
    }

    /**
     * Synchronized so that concurrent first calls create only one external cache; later calls
     * return the same instance.
     */
    private static synchronized IDiskCache getExternalDiskCache() {
        if (externalDiskCache == null) {
            // The download count is read as megabytes: 50 gives 50 * 1024 * 1024 = 52,428,800
            // bytes, and zero or less falls back to 209,715,200 bytes (200 MiB).
            long size = HttpRequest.INSTANCE.getDownloadCount() <= 0
                    ? 209715200L : HttpRequest.INSTANCE.getDownloadCount() * 1024 * 1024L;
            externalDiskCache = new DiskCacheProvider().getCache(size, 4);
        }
        return externalDiskCache;
    }

    public static String getCacheFilePath(String url, int diskCacheType) {
        // Returns an empty string rather than null when the URL is empty or the cache directory is
        // unavailable.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        File rootFile = getCacheDir(diskCacheType);
        if (rootFile == null) {
            return "";
        }
        // The file name is the 64-digit hashed key followed by ".0", placed directly under the
        // cache root.
        String name = SafeKeyUtils.getSafeKey(new ImageCacheURL(url)) + ".0";
        return rootFile + File.separator + name;
    }

    public static IDiskCache getDiskCache(int diskCacheType) {
        if (diskCacheType != 4) {
            return getInternalDiskCache();
        }
        return getExternalDiskCache();
    }



    private static synchronized IDiskCache getInternalDiskCache() {
        if (internalDiskCache == null) {
            // Same sizing rule as the external cache but driven by the request count, with a
            // fallback of 314,572,800 bytes (300 MiB).
            long size = HttpRequest.INSTANCE.getRequestCount() <= 0
                    ? 314572800L : HttpRequest.INSTANCE.getRequestCount() * 1024 * 1024L;
            internalDiskCache = new DiskCacheProvider().getCache(size, 1);
        }
        return internalDiskCache;
    }


    private DiskLruCacheUtil() {
    }
}
