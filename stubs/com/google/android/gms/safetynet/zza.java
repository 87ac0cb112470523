// Stand-in for Google Play services' attestation response (play-services-safetynet) under its shrunk
// name: the signed result token.
package com.google.android.gms.safetynet;

import androidx.annotation.Nullable;

public class zza {
    @Nullable
    public final String token;

    public zza(@Nullable String token) {
        this.token = token;
    }
}
