// Stand-in for Google Play services' verify-apps result (play-services-safetynet) under its shrunk
// name: the call's Status and whether app verification is on.
package com.google.android.gms.internal.safetynet;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

import app.safetynet.VerifyAppsApi;

public final class zzad implements VerifyAppsApi.VerifyAppsOptions {
    private final Status status;
    private final boolean enabled;

    public zzad(@NonNull Status status, boolean enabled) {
        this.status = status;
        this.enabled = enabled;
    }

    @NonNull
    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public boolean isVerifyAppsEnabled() {
        return enabled;
    }
}
