/*
 * Reads device facts through the application context held by AppContext: a cached advertising
 * identifier that a background thread fills in lazily, the SIM operator code, and whether the
 * screen's size class is large.
 */
package app.adid;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.telephony.TelephonyManager;

import app.context.AppContext;

import app.log.DebugLogger;

@TargetApi(Build.VERSION_CODES.CUPCAKE)
public class DeviceInfo2 {
    private static String cachedAdvertisingId = "";

    /**
     * Returns the cached value at once, so the first call yields the empty string. While the cache
     * is still empty, each call starts another fetch thread, and a later call sees the value once
     * a thread has stored it.
     */
    public static String getAdvertisingId() {
      if(cachedAdvertisingId == null || cachedAdvertisingId.length() == 0)
      new Thread(new Runnable() {
        @Override
        public void run() {
          try{
            cachedAdvertisingId = AdIdFetcher.fetch(AppContext.getAppContext()).getAdvertisingId();
            DebugLogger.log(("advertisingId is "+cachedAdvertisingId));
          }catch (Exception e){
            e.printStackTrace();
          }
        }
      }).start();

        return cachedAdvertisingId;
    }

    public static String getSimOperator(){
        String simOperator = "";
        try {
            TelephonyManager tm = (TelephonyManager) AppContext.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
            if(tm==null)
                return "";
            simOperator = tm.getSimOperator();
        }catch (Exception e){
        }
        // Any exception along the way leaves the empty default in place.
        return simOperator;
    }

    public static boolean isTablet() {
        final Context context = AppContext.getAppContext();
        // screenLayout keeps the size class in its low bits. After masking, LARGE (3) and XLARGE
        // (4) pass, while NORMAL (2) fails.
        return (context.getResources()!=null &&
                (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                        >= Configuration.SCREENLAYOUT_SIZE_LARGE);
    }
}
