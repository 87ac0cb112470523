package com.cloud.hisavana.net.disklrucache.listener;

/**
 * Told when the disk cache removed a file, so holders of its path can drop it.
 */
public interface LruCleanCallBack {
    void onClean(String filePath);
}
