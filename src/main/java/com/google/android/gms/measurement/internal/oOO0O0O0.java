/*
 * Runnable that reads a Bundle from the owner's OooO0o0().OooOOO holder and passes it, together
 * with the caller's AtomicReference, to owner.OooOOOO().Oooo0o.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

public final class oOO0O0O0 implements Runnable {

    private ooooO000 OooOOO;
    private AtomicReference OooOOOO;

    @Override // java.lang.Runnable
    public final void run() {
        ooooO000 owner = this.OooOOO;
        AtomicReference atomicReference = this.OooOOOO;
        Bundle bundle = owner.OooO0o0().OooOOO.OooO00o();
        // A null Bundle is replaced by a new empty Bundle, so Oooo0o never receives null from this
        // path.
        owner.OooOOOO().Oooo0o(atomicReference, bundle == null ? new Bundle() : bundle);
    }

    public oOO0O0O0(ooooO000 owner, AtomicReference atomicReference) {
        this.OooOOO = owner;
        this.OooOOOO = atomicReference;
    }
}
