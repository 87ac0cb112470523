// Stand-in for Play services' ads client singletons (shrunk o000000O_2): the flag reader.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.zzbbk;

public final class o000000O_2 {
    private static final zzbbk FLAGS = new zzbbk();

    private o000000O_2() {
    }

    public static zzbbk OooO0OO() {
        return FLAGS;
    }
}
