package app.util2;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Checks on the packages behind a calling uid.
 */
public final class ImportCountUtils {
    private ImportCountUtils() {
    }

    /** Whether the uid is that of Google Play services (package com.google.android.gms). */
    public static boolean isGooglePlayServicesUid(@NonNull Context context, int uid) {
        String[] packages = context.getPackageManager().getPackagesForUid(uid);
        if (packages != null) {
            for (String packageName : packages) {
                if ("com.google.android.gms".equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
