// Stand-in for the EES script engine's object whose value a callable supplies.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.Callable;

public final class zzx {
    private final String zza;
    private final Callable<?> zzb;

    public zzx(String name, Callable<?> value) {
        zza = name;
        zzb = value;
    }
}
