// Stand-in for Play services measurement's session property value (play-services-measurement): origin,
// value and time it was set.
package com.google.android.gms.measurement.internal;

final class p {
    final String OooO00o;
    final String OooO0O0;
    final long OooO0OO;

    p(String origin, String value, long timestamp) {
        OooO00o = origin;
        OooO0O0 = value;
        OooO0OO = timestamp;
    }
}
