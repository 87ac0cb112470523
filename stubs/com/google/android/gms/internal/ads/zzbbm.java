// Stand-in for Play services' ads flag registry (zzbbm): the flag the ad code checks before moving
// work to a background thread, off by default.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbbm {
    public static final zzbbd zzld = new zzbbd("gads:load_on_background_thread:enabled", Boolean.FALSE);

    private zzbbm() {
    }

    /** Loads the flags for the context; the stand-in has no flag service, so nothing changes. */
    public static void zza(Context context) {
    }
}
