/*
 * Holds a size limit and a per-entry value count, and builds a new DiskCacheImpl from them on each
 * create call.
 */
package com.cloud.hisavana.net.disklrucache.impl;

/**
 * 磁盘缓存的创建工厂
 */
public class DiskLruCacheFactory implements IDiskCache.Factory {
    private final long maxSize;
    private final int valueCount;

    public DiskLruCacheFactory(long maxSize, int valueCount) {
        this.maxSize = maxSize;
        this.valueCount = valueCount;
    }

    public IDiskCache create() {
        return new DiskCacheImpl(null, maxSize, valueCount);
    }
}
