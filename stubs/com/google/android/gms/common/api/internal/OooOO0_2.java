// Stand-in for Google Play services' API manager (play-services-base, GoogleApiManager) under its
// shrunk name. OooO00o is told of a sign-out; the stand-in keeps no per-account connections to drop.
package com.google.android.gms.common.api.internal;

public final class OooOO0_2 {
    private OooOO0_2() {
    }

    public static void OooO00o() {
    }
}
