// Stand-in for the EES script engine's logger object around a logger.
package com.google.android.gms.internal.measurement;

public final class zzr {
    private final zzv zza;

    public zzr(zzv logger) {
        zza = logger;
    }
}
