// Stand-in for the dependency provider interface of Play services' ads code (zzhdk).
package com.google.android.gms.internal.ads;

public interface zzhdk<T> {
    T zzb();
}
