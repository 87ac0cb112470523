// Stand-in for Play services' ad overlay listener interface (zzcdq).
package com.google.android.gms.internal.ads;

public interface zzcdq {
    void zzaa();
}
