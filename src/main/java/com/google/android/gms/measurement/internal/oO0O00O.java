/*
 * Runnable that calls Ooooooo on the owner's context, then passes the zzad and zzo to OooOOO when
 * the zzad's OooOOOo.OooOooO() is null, or to Oooo0oo otherwise; it mirrors oO0O00 with an extra
 * zzo.
 */
package com.google.android.gms.measurement.internal;

final class oO0O00O implements Runnable {
    private final oOo000Oo OooOOOo;
    private final zzad OooOOO;
    private final zzo OooOOOO;

    @Override
    public final void run() {
        oOo000Oo.o0OO00O(this.OooOOOo).Ooooooo();
        if (this.OooOOO.OooOOOo.OooOooO() == null) {
            oOo000Oo.o0OO00O(this.OooOOOo).OooOOO(this.OooOOO, this.OooOOOO);
        } else {
            oOo000Oo.o0OO00O(this.OooOOOo).Oooo0oo(this.OooOOO, this.OooOOOO);
        }
    }

    oO0O00O(oOo000Oo owner, zzad property, zzo requestInfo) {
        this.OooOOOo = owner;
        this.OooOOO = property;
        this.OooOOOO = requestInfo;
    }
}
