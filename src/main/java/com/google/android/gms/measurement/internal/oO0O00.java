/*
 * Runnable that calls Ooooooo on the owner's context, then hands the captured zzad to OooOOO0 when
 * its OooOOOo.OooOooO() is null, or to Oooo0oO otherwise.
 */
package com.google.android.gms.measurement.internal;

final class oO0O00 implements Runnable {
    private final oOo000Oo OooOOOO;
    private final zzad OooOOO;

    @Override
    public final void run() {
        oOo000Oo.o0OO00O(this.OooOOOO).Ooooooo();
        if (this.OooOOO.OooOOOo.OooOooO() == null) {
            oOo000Oo.o0OO00O(this.OooOOOO).OooOOO0(this.OooOOO);
        } else {
            oOo000Oo.o0OO00O(this.OooOOOO).Oooo0oO(this.OooOOO);
        }
    }

    oO0O00(oOo000Oo owner, zzad property) {
        this.OooOOOO = owner;
        this.OooOOO = property;
    }
}
