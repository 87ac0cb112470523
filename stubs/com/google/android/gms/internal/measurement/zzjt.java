// Stand-in for Play services' future callback interface (play-services-measurement).
package com.google.android.gms.internal.measurement;

public interface zzjt<V> {
    void zza(V result);

    void zza(Throwable t);
}
