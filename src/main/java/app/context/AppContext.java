/*
 * Holds the process-wide application context that other classes read through getAppContext. init
 * runs once: it stores the application context, starts the advertising-identifier fetch and passes
 * the context to SpUtils. SpUtils instances created before init therefore have no storage.
 */
package app.context;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import app.util4.SpUtils;

import app.adid.DeviceInfo2;

public class AppContext {

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    private static boolean debugMode;
    private static boolean ready;

    private static boolean initializing;

    public static Context getAppContext() {
        // Throws instead of returning null, so a caller that runs before init or setAppContext
        // fails at once.
        if (appContext == null)
            throw new NullPointerException("u should init first");
        return appContext;
    }

    public static void init(@NonNull final Context context) {
      // Only init sets initializing, so a context stored through setAppContext alone does not make
      // init skip.
      if(isInitialized())
        return;
      initializing = true;
      appContext = context.getApplicationContext();
      DeviceInfo2.getAdvertisingId();
      SpUtils.init(getAppContext());
    }

    public static boolean isInitialized() {
        return initializing && (appContext != null);
    }

    public static boolean isReady() {
        return ready;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setAppContext(final Context context){
        AppContext.appContext = context.getApplicationContext();
    }
}
