/*
 * Exposes shared files through the androidx FileProvider and writes a debug log line before the
 * provider's own creation runs.
 */
package com.cloud.hisavana.sdk.common;

import androidx.core.content.FileProvider;

import com.cloud.hisavana.sdk.AdsSdkSingleton;

/**
 * 文件共享管理
 */
public class HisavanaFileProvider extends FileProvider {
    @Override
    public boolean onCreate() {
        AdsSdkSingleton.getInstance2().debug("HisavanaFileProvider","onCreate");
        return super.onCreate();
    }
}
