/*
 * Reports whether the running app is an instant app, caching the answer together with the
 * application context it was computed for. The method is synchronized so both static fields change
 * as a pair. A call made with a different application context discards the cache and recomputes.
 */
package app.pkg;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;

import app.util2.SdkVersions;

@KeepForSdk
public class InstantAppDetector {
    @Nullable
    private static Boolean cachedInstantApp;
    private static Context cachedContext;

    @KeepForSdk
    public static synchronized boolean isInstantApp(@NonNull Context context) {
        Context applicationContext = context.getApplicationContext();
        Context previousContext = cachedContext;
        if (previousContext != null) {
            Boolean cached = cachedInstantApp;
            // Reuse the cached answer only when it was computed for this same application context
            // object.
            if (cached != null && previousContext == applicationContext) {
                return cached.booleanValue();
            }
        }
        // Clear first so a stale answer is not left paired with the new context if the lookup
        // below throws.
        cachedInstantApp = null;
        if (SdkVersions.isAtLeastO()) {
            cachedInstantApp = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
        } else {
            // Before O, detect the Instant Apps runtime by its class
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedInstantApp = true;
            } catch (ClassNotFoundException e) {
                cachedInstantApp = false;
            }
        }
        // Record the context only after the answer exists, so the next call's check sees a matched
        // pair.
        cachedContext = applicationContext;
        return cachedInstantApp.booleanValue();
    }
}
