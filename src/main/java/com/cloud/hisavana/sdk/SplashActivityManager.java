/*
 * Shared holder for the current splash activity and its SplashAd callback, so other code can close
 * the activity or tear both down. The instance is built when InstanceHolder is first loaded, which
 * happens on the first getInstance call. finishActivity skips an activity that is already
 * finishing or destroyed, and reset destroys the callback before dropping both references.
 */
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.common.activity.HisavanaSplashActivity;

/**
 * splash管理类
 */
public class SplashActivityManager {
    private HisavanaSplashActivity activity;
    private SplashAd callback;

    private SplashActivityManager() {
    }

    public static SplashActivityManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void finishActivity() {
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public void setActivity(HisavanaSplashActivity activity) {
        this.activity = activity;
    }

    /**
     * 清除数据
     */
    public void reset() {
        if (callback != null) {
            callback.destroy();
        }
        this.activity = null;
        this.callback = null;
    }

    private static class InstanceHolder {
        public static SplashActivityManager INSTANCE = new SplashActivityManager();
    }

    public SplashAd getCallback() {
        return callback;
    }
}
