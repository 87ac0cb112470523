// Stand-in for Google Play services' harmful-apps response (play-services-safetynet) under its shrunk
// name: last scan time, the harmful apps, hours since one was last found, and whether verification is on.
package com.google.android.gms.safetynet;

import androidx.annotation.Nullable;

public class zzd {
    public final long lastScanTimeMs;
    @Nullable
    public final HarmfulAppsData[] harmfulApps;
    public final int hoursSinceLastScanWithHarmfulApp;
    public final boolean verifyAppsEnabled;

    public zzd(long lastScanTimeMs, @Nullable HarmfulAppsData[] harmfulApps, int hoursSinceLastScanWithHarmfulApp,
            boolean verifyAppsEnabled) {
        this.lastScanTimeMs = lastScanTimeMs;
        this.harmfulApps = harmfulApps;
        this.hoursSinceLastScanWithHarmfulApp = hoursSinceLastScanWithHarmfulApp;
        this.verifyAppsEnabled = verifyAppsEnabled;
    }
}
