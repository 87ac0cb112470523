/*
 * Hands out one shared PackageHelper through a static singleton, creating it on first request. The
 * first caller's context fixes the helper, and later calls get the same object whatever context
 * they pass. Creation is synchronized so racing first calls build only one helper.
 */
package app.pkg;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public class PackageHelperProvider {
    private static final PackageHelperProvider instance = new PackageHelperProvider();
    @Nullable
    private PackageHelper helper = null;

    @NonNull
    @KeepForSdk
    public static PackageHelper getPackageHelper(@NonNull Context context) {
        return instance.getOrCreateHelper(context);
    }

    @NonNull
    @VisibleForTesting
    public final synchronized PackageHelper getOrCreateHelper(@NonNull Context context) {
        Context applicationContext;
        if (this.helper == null) {
            // Prefers the application context so the shared helper does not keep a shorter-lived
            // context such as an Activity alive. Falls back to the given context when that returns
            // null.
            if (context.getApplicationContext() != null) {
                applicationContext = context.getApplicationContext();
            } else {
                applicationContext = context;
            }
            this.helper = new PackageHelper(applicationContext);
        }
        return this.helper;
    }
}
