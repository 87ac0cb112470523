/*
 * Callable that first calls Ooooooo on the owner's context from o0OO00O, then returns what that
 * context's OoooOoO store yields from Oooo0o for the app id, origin and name captured at
 * construction.
 */
package com.google.android.gms.measurement.internal;

import java.util.concurrent.Callable;

final class oO0O0 implements Callable {
    private final oOo000Oo OooOOo0;
    private final String OooOOO;
    private final String OooOOOO;
    private final String OooOOOo;

    @Override
    public final Object call() throws Exception {
        oOo000Oo.o0OO00O(this.OooOOo0).Ooooooo();
        return oOo000Oo.o0OO00O(this.OooOOo0).OoooOoO().Oooo0o(this.OooOOO, this.OooOOOO, this.OooOOOo);
    }

    oO0O0(oOo000Oo owner, String appId, String origin, String name) {
        this.OooOOo0 = owner;
        this.OooOOO = appId;
        this.OooOOOO = origin;
        this.OooOOOo = name;
    }
}
