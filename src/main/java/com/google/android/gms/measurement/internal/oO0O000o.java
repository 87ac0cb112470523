/*
 * Runnable that calls Ooooooo on the owner's context and then passes the captured zzo to its
 * OoooOO0, in that order.
 */
package com.google.android.gms.measurement.internal;

final class oO0O000o implements Runnable {
    private final oOo000Oo OooOOOO;
    private final zzo OooOOO;

    @Override
    public final void run() {
        oOo000Oo.o0OO00O(this.OooOOOO).Ooooooo();
        oOo000Oo.o0OO00O(this.OooOOOO).OoooOO0(this.OooOOO);
    }

    oO0O000o(oOo000Oo owner, zzo requestInfo) {
        this.OooOOOO = owner;
        this.OooOOO = requestInfo;
    }
}
