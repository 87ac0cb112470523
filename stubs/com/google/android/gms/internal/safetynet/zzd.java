// Stand-in for Google Play services' SafetyNet callbacks (play-services-safetynet) under its shrunk
// name: zzb receives the verify-apps answer.
package com.google.android.gms.internal.safetynet;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public abstract class zzd {
    public abstract void zzb(@NonNull Status status, boolean verifyAppsEnabled);
}
