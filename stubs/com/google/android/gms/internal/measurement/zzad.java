// Stand-in for the event of Play services' event-editing script engine (EES): name, time and parameters.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public final class zzad {
    private final String zza;
    private final long zzb;
    private final Map<String, Object> zzc;

    public zzad(String name, long timestamp, Map<String, Object> params) {
        zza = name;
        zzb = timestamp;
        zzc = params == null ? new HashMap<>() : new HashMap<>(params);
    }

    public final long zza() {
        return zzb;
    }

    public final String zzb() {
        return zza;
    }

    public final Map<String, Object> zzc() {
        return zzc;
    }
}
