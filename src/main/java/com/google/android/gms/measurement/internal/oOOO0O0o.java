/*
 * Runnable that carries the full argument set for one event (origin, name, timestamp, params,
 * three flags and a source string) and passes it unchanged to owner.OoooO00 when run.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

final class oOOO0O0o implements Runnable {

    private final ooooO000 OooOo0O;
    private final boolean OooOOo;
    private final String OooOOOO;
    private final String OooOOO;
    private final Bundle OooOOo0;
    private final boolean OooOOoo;
    private final String OooOo0;
    private final long OooOOOo;
    private final boolean OooOo00;

    oOOO0O0o(ooooO000 owner, String origin, String name, long timestamp, Bundle params, boolean firstFlag, boolean secondFlag, boolean thirdFlag, String source) {
        this.OooOo0O = owner;
        this.OooOOO = origin;
        this.OooOOOO = name;
        this.OooOOOo = timestamp;
        this.OooOOo0 = params;
        this.OooOOo = firstFlag;
        this.OooOOoo = secondFlag;
        this.OooOo00 = thirdFlag;
        this.OooOo0 = source;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Arguments are passed in constructor order. The two leading strings share a type, and so
        // do the three booleans, so swapping any of them would compile but pass the wrong values.
        this.OooOo0O.OoooO00(this.OooOOO, this.OooOOOO, this.OooOOOo, this.OooOOo0, this.OooOOo, this.OooOOoo, this.OooOo00, this.OooOo0);
    }
}
