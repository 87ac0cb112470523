/*
 * Runnable that calls Ooooooo on the owner's context, then, when the zzmz's OooOooO() is null,
 * passes only its OooOOOO field with the zzo to OooOoO; otherwise the whole zzmz goes to OooOOoo.
 */
package com.google.android.gms.measurement.internal;

final class oO0OO00 implements Runnable {
    private final oOo000Oo OooOOOo;
    private final zzmz OooOOO;
    private final zzo OooOOOO;

    @Override
    public final void run() {
        oOo000Oo.o0OO00O(this.OooOOOo).Ooooooo();
        if (this.OooOOO.OooOooO() == null) {
            oOo000Oo.o0OO00O(this.OooOOOo).OooOoO(this.OooOOO.OooOOOO, this.OooOOOO);
        } else {
            oOo000Oo.o0OO00O(this.OooOOOo).OooOOoo(this.OooOOO, this.OooOOOO);
        }
    }

    oO0OO00(oOo000Oo owner, zzmz clearProperty, zzo requestInfo) {
        this.OooOOOo   = owner;
        this.OooOOO     = clearProperty;
        this.OooOOOO = requestInfo;
    }
}
