package core;

import android.content.Context;

import com.cloud.hisavana.sdk.manager.RetryTrackingManager;

import ads.util.AppLogger;
import app.context.AppContext;

/**
 * Core of the ad SDK: takes the context and the log switch, and on startup sends again the
 * tracking requests that failed earlier.
 */
public class HisavanaCore {

    public static void init(boolean logEnabled, Context context) {
        AppContext.setAppContext(context);
        AppLogger.getInstance().setConsoleLogEnabled(logEnabled);
    }

    public static void startup() {
        RetryTrackingManager.Companion.getInstance().startRetryTracking();
    }
}
