// Stand-in for a Play services measurement feature flag (play-services-measurement): the consent
// features it gates are on.
package com.google.android.gms.internal.measurement;

public final class zzql {
    private zzql() {
    }

    public static boolean zzb() {
        return true;
    }
}
