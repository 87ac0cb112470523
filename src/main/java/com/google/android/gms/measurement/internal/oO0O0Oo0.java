/*
 * Runnable that passes the captured zzbg and zzo through the owner's o0000ooO, then hands the zzbg
 * it returns, with the same zzo, to o000O000.
 */
package com.google.android.gms.measurement.internal;

final class oO0O0Oo0 implements Runnable {
    private final oOo000Oo OooOOOo;
    private final zzbg OooOOO;
    private final zzo OooOOOO;

    @Override
    public final void run() {
        zzbg event = this.OooOOOo.o0000ooO(this.OooOOO, this.OooOOOO);
        this.OooOOOo.o000O000(event, this.OooOOOO);
    }

    oO0O0Oo0(oOo000Oo owner, zzbg event, zzo requestInfo) {
        this.OooOOOo = owner;
        this.OooOOO = event;
        this.OooOOOO = requestInfo;
    }
}
