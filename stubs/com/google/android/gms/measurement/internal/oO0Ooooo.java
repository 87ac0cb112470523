// Stand-in for Play services measurement's holder of the analytics front end (play-services-measurement).
package com.google.android.gms.measurement.internal;

final class oO0Ooooo {
    private final ooooO000 OooO00o;

    oO0Ooooo(ooooO000 analytics) {
        OooO00o = analytics;
    }

    static ooooO000 OooO00o(oO0Ooooo holder) {
        return holder.OooO00o;
    }
}
