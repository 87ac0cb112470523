/*
 * Runnable that first calls owner.OooOoO(timestamp, true) and then calls Oooo0o0 on the owner's
 * OooOOOO() component with a fresh AtomicReference.
 */
package com.google.android.gms.measurement.internal;

import java.util.concurrent.atomic.AtomicReference;

final class oOOOoo00 implements Runnable {

    private final ooooO000 OooOOOO;
    private final long OooOOO;

    oOOOoo00(ooooO000 owner, long timestamp) {
        this.OooOOOO = owner;
        this.OooOOO = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.OooOOOO.OooOoO(this.OooOOO, true);
        // The new AtomicReference is created here and not kept, so nothing in this class can read
        // what Oooo0o0 might store in it.
        this.OooOOOO.OooOOOO().Oooo0o0(new AtomicReference<>());
    }
}
