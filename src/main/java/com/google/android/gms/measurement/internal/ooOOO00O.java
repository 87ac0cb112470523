/*
 * Runnable that calls Ooooooo() and then OooOOOo(event, origin) on the object from
 * oOo000Oo.o0OO00O(service), passing the zzbg and string captured at construction.
 */
package com.google.android.gms.measurement.internal;

final class ooOOO00O implements Runnable {
    private final zzbg OooOOO;
    private final String OooOOOO;
    private final oOo000Oo OooOOOo;

    @Override // java.lang.Runnable
    public final void run() {
        oOo000Oo.o0OO00O(this.OooOOOo).Ooooooo();
        oOo000Oo.o0OO00O(this.OooOOOo).OooOOOo(this.OooOOO, this.OooOOOO);
    }

    ooOOO00O(oOo000Oo service, zzbg event, String origin) {
        this.OooOOOo = service;
        this.OooOOO = event;
        this.OooOOOO = origin;
    }
}
