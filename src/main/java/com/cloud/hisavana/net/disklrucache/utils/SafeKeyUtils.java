/*
 * Maps an image URL to a file-safe cache key, which is the lowercase hex SHA-256 of the URL's
 * bytes. Up to 1000 recent results are kept in a shared LruCache so that repeated URLs skip
 * hashing.
 */
package com.cloud.hisavana.net.disklrucache.utils;

import android.util.Log;
import android.util.LruCache;

import com.cloud.hisavana.net.disklrucache.ImageCacheURL;

import java.security.MessageDigest;

import ads.util.AppLogger;

/**
 * 对url进行安全编码
 */
public class SafeKeyUtils {


    private static final LruCache<ImageCacheURL, String> keyCache = new LruCache<>(1000);

    private static String calculateSha256(ImageCacheURL key) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(key.getBytes());
            byte[] bytes = md.digest();
            return DiskLruCacheUtil.bytesToHex(bytes);
        } catch (Exception e) {
            // A digest failure is logged and yields an empty key, which is then cached like any
            // other result.
            AppLogger.errorStatic("calculateHexStringDigest: " + Log.getStackTraceString(e));
        }
        return "";
    }

    public static String getSafeKey(ImageCacheURL key) {
        String safeKey;
        synchronized (keyCache) {
            safeKey = keyCache.get(key);
        }
        // The lock is released while hashing, so two threads may hash the same URL at once and
        // both store the same value.
        if (safeKey == null) {
            safeKey = calculateSha256(key);
        }
        // Putting again after a hit also moves the entry to the most recently used position.
        synchronized (keyCache) {
            keyCache.put(key, safeKey);
        }
        return safeKey;
    }
}
