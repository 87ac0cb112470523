// Stand-in for Play services measurement's in-app service front (play-services-measurement-sdk): the host
// it serves and the event listeners its clients register.
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
    oO00o0 OooOOO;

    public AppMeasurementDynamiteService(oO00o0 host) {
        OooOOO = host;
    }

    /** An event listener registered by a client. */
    interface OooO00o_2 extends oOO00O0 {
    }
}
