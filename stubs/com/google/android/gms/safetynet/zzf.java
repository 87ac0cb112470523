// Stand-in for Google Play services' package-name result (play-services-safetynet) under its shrunk
// name.
package com.google.android.gms.safetynet;

import androidx.annotation.Nullable;

public class zzf {
    @Nullable
    public final String packageName;

    public zzf(@Nullable String packageName) {
        this.packageName = packageName;
    }
}
