/*
 * Callable yielding bytes: after calling Ooooooo() on the object from oOo000Oo.o0OO00O(service),
 * it returns OooOo00(event, packageName) from that object's OooooOO() component, so any exception
 * there propagates out of call().
 */
package com.google.android.gms.measurement.internal;

import java.util.concurrent.Callable;

final class ooOOO0Oo implements Callable<byte[]> {
    private final zzbg OooOOO;
    private final String OooOOOO;
    private final oOo000Oo OooOOOo;

    @Override // java.util.concurrent.Callable
    public final byte[] call() throws Exception {
        oOo000Oo.o0OO00O(this.OooOOOo).Ooooooo();
        return oOo000Oo.o0OO00O(this.OooOOOo).OooooOO().OooOo00(this.OooOOO, this.OooOOOO);
    }

    ooOOO0Oo(oOo000Oo service, zzbg event, String packageName) {
        this.OooOOOo = service;
        this.OooOOO = event;
        this.OooOOOO = packageName;
    }
}
