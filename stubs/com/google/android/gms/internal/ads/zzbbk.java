// Stand-in for Play services' ads flag reader (zzbbk): answers each flag's default value.
package com.google.android.gms.internal.ads;

public final class zzbbk {
    public final Object zzb(zzbbd flag) {
        return flag.zze();
    }
}
