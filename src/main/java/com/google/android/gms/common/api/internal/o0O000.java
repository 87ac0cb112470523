/*
 * Immutable pair of a connection failure and the client id it belongs to; o0O000Oo keeps one as
 * its pending record and saves it across recreation.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

final class o0O000 {
    private final ConnectionResult OooO0O0;
    /**
     * The id is -1 when o0O000Oo restores a record whose id was not saved.
     */
    private final int OooO00o;

    o0O000(ConnectionResult connectionResult, int clientId) {
        com.google.android.gms.common.internal.o0OoOo0_2.OooOOO0(connectionResult);
        this.OooO0O0 = connectionResult;
        this.OooO00o = clientId;
    }

    final int OooO00o() {
        return this.OooO00o;
    }

    final ConnectionResult OooO0O0() {
        return this.OooO0O0;
    }
}
