/*
 * Executor that never runs a task on the calling thread; it forwards each Runnable to the owner's
 * zzl().OooOoO0.
 */
package com.google.android.gms.measurement.internal;

import java.util.concurrent.Executor;

final class oOOO00 implements Executor {

    private final ooooO000 OooOOO;

    oOOO00(ooooO000 owner) {
        this.OooOOO = owner;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        this.OooOOO.zzl().OooOoO0(runnable);
    }
}
