// Stand-in for Play services' ad manager factory (zzaz, shrunk o0OO00O_2). Its creator answers with
// the stand-in ad service's ad manager.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbnz;
import com.google.android.gms.internal.ads.zzbod;

import ads.internal.util.AdLog;

public final class o0OO00O_2 {
    private final Creator creator = new Creator();

    /** Notes that an ad view of the given format falls back to the local ad manager. */
    static void OooOo00(Context context, String format) {
        AdLog.info("Using the local ad manager for a " + format + " ad.");
    }

    static Creator OooO0O0(o0OO00O_2 factory) {
        return factory.creator;
    }

    public final o0O0ooO_2 OooO0oO(Context context, zzbnz adapterCreator) {
        return new o0O0ooO_2();
    }

    /** Creates ad managers in this process. */
    public static final class Creator {
        public final RemoteAdManager OooO00o(Context context, zzr adSize, String adUnitId, zzbod adapterCreator, int type) {
            return PlaceholderAdService.createAdManager(context, adSize, adUnitId);
        }
    }
}
