// Stand-in for the dependency provider interface of Play services' ads code (zzhdt).
package com.google.android.gms.internal.ads;

public interface zzhdt<T> {
    T zzb();
}
