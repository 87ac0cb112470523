// Stand-in for Play services' ads crash reporter (zzbta): logs the exception with its tag.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class zzbta {
    private static final zzbta INSTANCE = new zzbta();

    public static zzbta zza(Context context) {
        return INSTANCE;
    }

    public final void zzh(Throwable throwable, String tag) {
        Log.w("Ads", "Exception in " + tag, throwable);
    }
}
