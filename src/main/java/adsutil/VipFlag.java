package adsutil;

import android.app.ActivityManager;
import android.content.Context;

import app.context.AppContext;

/**
 * Whether decoded ad images may be kept in memory: true unless the device reports itself as a
 * low-RAM device, where only the file path is kept.
 */
public class VipFlag {

    public static boolean isVip() {
        ActivityManager am = (ActivityManager) AppContext.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        return am != null && !am.isLowRamDevice();
    }
}
