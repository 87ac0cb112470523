/*
 * Runnable that computes a value through owner.OooO00o().OooOooo(owner.OooOO0O().OooOoOO()),
 * stores it in a shared AtomicReference, and wakes one thread waiting on that reference.
 */
package com.google.android.gms.measurement.internal;

import java.util.concurrent.atomic.AtomicReference;

final class oOO0Oo00 implements Runnable {

    private final ooooO000 OooOOOO;
    private final AtomicReference OooOOO;

    oOO0Oo00(ooooO000 owner, AtomicReference atomicReference) {
        this.OooOOOO = owner;
        this.OooOOO = atomicReference;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // notify() requires holding the monitor, so the block locks the same AtomicReference that
        // a waiting thread would call wait() on.
        synchronized (this.OooOOO) {
            try {
                this.OooOOO.set(this.OooOOOO.OooO00o().OooOooo(this.OooOOOO.OooOO0O().OooOoOO()));
            } finally {
                this.OooOOO.notify();
            }
        }
    }
}
