// Stand-in for Play services' ad web view event listener interface (zzcfg).
package com.google.android.gms.internal.ads;

public interface zzcfg {
    void zza(boolean success, int code, String first, String second);
}
