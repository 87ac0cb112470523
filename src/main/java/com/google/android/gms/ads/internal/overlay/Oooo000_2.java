/*
 * Adapts the zzcfg callback so that any zza call, whatever its arguments, calls zzaa on the
 * overlay's OooOOOo listener when that listener is set.
 */
package com.google.android.gms.ads.internal.overlay;

import com.google.android.gms.internal.ads.zzcdq;
import com.google.android.gms.internal.ads.zzcfg;

public final class Oooo000_2 implements zzcfg {
    public final o0ooOOo_2 OooOOO;

    public Oooo000_2(o0ooOOo_2 overlay) {
        this.OooOOO = overlay;
    }

    @Override
    public final void zza(boolean flag, int code, String first, String second) {
        zzcdq listener = this.OooOOO.OooOOOo;
        if (listener != null) {
            listener.zzaa();
        }
    }
}
