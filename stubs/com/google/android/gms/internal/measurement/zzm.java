// Stand-in for the EES script engine's remote-config object: a named string lookup.
package com.google.android.gms.internal.measurement;

public final class zzm {
    private final String zza;
    private final zzo zzb;

    public zzm(String name, zzo lookup) {
        zza = name;
        zzb = lookup;
    }
}
