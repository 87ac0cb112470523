/*
 * Runnable that calls Ooooooo() and then OoooOOO(request) on the object returned by
 * oOo000Oo.o0OO00O(service), in that order, every time it runs.
 */
package com.google.android.gms.measurement.internal;

final class oOo0oooO implements Runnable {
    private final zzo OooOOO;
    private final oOo000Oo OooOOOO;

    @Override // java.lang.Runnable
    public final void run() {
        oOo000Oo.o0OO00O(this.OooOOOO).Ooooooo();
        oOo000Oo.o0OO00O(this.OooOOOO).OoooOOO(this.OooOOO);
    }

    oOo0oooO(oOo000Oo service, zzo request) {
        this.OooOOOO = service;
        this.OooOOO = request;
    }
}
