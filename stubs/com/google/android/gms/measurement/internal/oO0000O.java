// Stand-in for Play services measurement's network result task (play-services-measurement): hands one
// request's outcome to its listener.
package com.google.android.gms.measurement.internal;

import java.util.List;
import java.util.Map;

final class oO0000O implements Runnable {
    private final String OooOOO;
    private final oO0000Oo OooOOOO;
    private final int OooOOOo;
    private final Throwable OooOOo0;
    private final byte[] OooOOo;
    private final Map<String, List<String>> OooOOoo;

    oO0000O(String appId, oO0000Oo listener, int responseCode, Throwable error, byte[] body, Map<String, List<String>> headers) {
        OooOOO = appId;
        OooOOOO = listener;
        OooOOOo = responseCode;
        OooOOo0 = error;
        OooOOo = body;
        OooOOoo = headers;
    }

    @Override
    public final void run() {
        OooOOOO.OooO00o(OooOOO, OooOOOo, OooOOo0, OooOOo, OooOOoo);
    }
}
