/*
 * Hands out two lazily created disk caches, picked by the type argument: one whose entries hold
 * four values and one whose entries hold a single value. Each cache is built once with
 * double-checked locking over a volatile field.
 */
package com.cloud.hisavana.net.disklrucache.impl;

/**
 * 磁盘缓存
 */
public class DiskCacheProvider implements IDiskCache.Provider {

    private volatile IDiskCache cacheOfType4;
    private volatile IDiskCache cacheOfType1;

    private IDiskCache getCacheType4(long diskCacheSize) {
        if (cacheOfType4 == null) {
            synchronized (this) {
                // Only the size given on the first call counts; later calls get the same cache
                // whatever size they pass.
                if (cacheOfType4 == null) {
                    int valueCount = 4;
                    cacheOfType4 = new DiskLruCacheFactory(diskCacheSize, valueCount).create();
                }
            }
        }
        return cacheOfType4;
    }

    private IDiskCache getCacheType1(long diskCacheSize) {
        if (cacheOfType1 == null) {
            synchronized (this) {
                if (cacheOfType1 == null) {
                    int valueCount = 1;
                    cacheOfType1 = new DiskLruCacheFactory(diskCacheSize, valueCount).create();
                }
            }
        }
        return cacheOfType1;
    }

    public IDiskCache getCache(long diskCacheSize, int type) {
        // Any type other than 4, e.g. 0 or 1, gets the one-value cache.
        if (type != 4) {
            return getCacheType1(diskCacheSize);
        }
        return getCacheType4(diskCacheSize);
    }
}
