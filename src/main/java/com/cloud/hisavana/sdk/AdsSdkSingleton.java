/*
 * Lazily created, shared logger whose entries carry the tag ADSDK_S; getInstance2 builds the
 * single instance on its first call and returns it afterwards.
 */
package com.cloud.hisavana.sdk;

import ads.util.AppLogger;

public class AdsSdkSingleton extends AppLogger {

    //AdsSdkSingleton类的唯一实例
    private static AdsSdkSingleton INSTANCE;

    //获取AdsSdkSingleton的唯一实例
    public static AdsSdkSingleton getInstance2() {
        // The whole null check runs under the class lock, so concurrent first calls still create
        // just one instance.
        synchronized (AdsSdkSingleton.class) {
            if (INSTANCE == null) {
                synchronized (AdsSdkSingleton.class) {
                    if (INSTANCE == null) {
                        INSTANCE = new AdsSdkSingleton();
                    }
                }
            }
            return INSTANCE;
        }
    }

    @Override
    public String getTag() {
        return "ADSDK_S";
    }
}
