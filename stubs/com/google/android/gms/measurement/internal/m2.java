// Stand-in for Play services' stored user property row (play-services-measurement).
package com.google.android.gms.measurement.internal;

final class m2 {
    final String OooO00o;
    final String OooO0O0;
    final String OooO0OO;
    final long OooO0Oo;
    final Object OooO0o0;

    m2(String appId, String origin, String name, long timestamp, Object value) {
        OooO00o = appId;
        OooO0O0 = origin;
        OooO0OO = name;
        OooO0Oo = timestamp;
        OooO0o0 = value;
    }
}
