/*
 * Exposes the device's last known location through static fields that are filled lazily from
 * LocationManager. Each getter calls refreshIfNeeded, which fetches only while both coordinates
 * are still zero, and only for the first two such checks. GPS is read first, and the network
 * provider is used only if GPS gave no fix. No updates are requested; only cached last-known fixes
 * are read.
 */
package ads.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import app.context.AppContext;

/**
 * 位置提供者
 */
public class LocationProvider {

    private static double longitude;
    private static double latitude;
    private static long timeMillis;
    private static String formattedTime = "";
    private static Location lastLocation;
    private static int accuracy;
    /**
     * Advances only while both coordinates are zero, because the && in needsRefresh short-circuits
     * before getAndIncrement.
     */
    private static final AtomicInteger refreshCount = new AtomicInteger(0);


    public static long getTime() {
        refreshIfNeeded();
        return timeMillis;
    }


    public static String getFormattedTime() {
        refreshIfNeeded();
        return formattedTime;
    }

    public static double getLatitude() {
        refreshIfNeeded();
        return latitude;
    }

    public static double getLongitude() {
        refreshIfNeeded();
        return longitude;
    }


    @SuppressLint("MissingPermission")
    private static void fetchLocation() {
        try {
            if (AppContext.getAppContext() != null) {
                LocationManager mLocationManager = (LocationManager) AppContext.getAppContext().getSystemService(Context.LOCATION_SERVICE);
                boolean enableGps = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean enableNet = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                // With neither provider enabled, this returns from the method, so the update after
                // the try is skipped as well.
                if (!enableGps && !enableNet) {
                    return;
                }
                if (enableGps) {
                    Location location = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    // Assigned even when the fix is null, which is what lets the network branch
                    // run.
                    lastLocation = location;
                    updateLocation(location);
                }
                if (enableNet && lastLocation == null) {
                    Location location2 = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    lastLocation = location2;
                    updateLocation(location2);
                }
            }
        } catch (Throwable e) {
            AppLogger.getInstance().debug("ssp", "Location Impossible to connect to LocationManager");
        }
        // If an exception stopped the lookup, a location kept from an earlier call is applied
        // again; after a normal fetch this repeats the update already made.
        if (lastLocation != null) {
            updateLocation(lastLocation);
        }
    }


    private static void updateLocation(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            // Truncated to whole metres; none of the getters here return it.
            accuracy = (int) location.getAccuracy();
            timeMillis = location.getTime();
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS Z");
                Date date = new Date(timeMillis);
                formattedTime = formatter.format(date);
            } catch (Exception e) {
                AppLogger.getInstance().errorMasked(Log.getStackTraceString(e));
            }

        }
    }


    private static void refreshIfNeeded() {
        if (needsRefresh()) {
            fetchLocation();
        }
    }


    private static boolean needsRefresh() {
        // With no fix, the first check sees count 0 and fetches, the second sees 1 and fetches,
        // and from the third on the count exceeds 1, so no further fetch happens. A real fix at
        // exactly 0,0 is treated as no fix.
        return latitude == 0 && longitude == 0 && refreshCount.getAndIncrement() <= 1;
    }


}
