// Stand-in for Google Play services' verify-apps response (play-services-safetynet) under its shrunk
// name: an error code and whether verification is on.
package com.google.android.gms.safetynet;

public class zzh {
    public final int errorCode;
    public final boolean verifyAppsEnabled;

    public zzh(int errorCode, boolean verifyAppsEnabled) {
        this.errorCode = errorCode;
        this.verifyAppsEnabled = verifyAppsEnabled;
    }
}
