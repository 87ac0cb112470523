/*
 * Callable that first calls Ooooooo() on the object from oOo000Oo.o0OO00O(service), then wraps
 * that object's OooO0O0 result for the request's OooOOO field in a new zzam.
 */
package com.google.android.gms.measurement.internal;

import java.util.concurrent.Callable;

final class oOo0o0oO implements Callable {
    private final zzo OooOOO;
    private final oOo000Oo OooOOOO;

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        oOo000Oo.o0OO00O(this.OooOOOO).Ooooooo();
        return new zzam(oOo000Oo.o0OO00O(this.OooOOOO).OooO0O0(this.OooOOO.OooOOO));
    }

    oOo0o0oO(oOo000Oo service, zzo request) {
        this.OooOOOO = service;
        this.OooOOO = request;
    }
}
