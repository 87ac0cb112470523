// Stand-in for Play services' task wrapper (play-services-measurement-base): hands tasks back unwrapped.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.Callable;

public class zzcl {
    private static final zzcl zzb = new zzcl();

    public static zzcl zza() {
        return zzb;
    }

    public Runnable zza(Runnable runnable) {
        return runnable;
    }

    public <V> Callable<V> zza(Callable<V> callable) {
        return callable;
    }
}
