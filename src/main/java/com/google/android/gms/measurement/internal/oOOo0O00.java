/*
 * Runnable that stores owner.OooO00o().OooOoo(owner.OooOO0O().OooOoOO()) in a shared
 * AtomicReference and wakes one thread waiting on it. It follows the same pattern as oOO0Oo00,
 * which calls OooOooo instead.
 */
package com.google.android.gms.measurement.internal;

import java.util.concurrent.atomic.AtomicReference;

final class oOOo0O00 implements Runnable {

    private final ooooO000 OooOOOO;
    private final AtomicReference OooOOO;

    oOOo0O00(ooooO000 owner, AtomicReference atomicReference) {
        this.OooOOOO = owner;
        this.OooOOO = atomicReference;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // notify() requires holding the monitor, so the block locks the same AtomicReference that
        // a waiting thread would call wait() on.
        synchronized (this.OooOOO) {
            try {
                this.OooOOO.set(this.OooOOOO.OooO00o().OooOoo(this.OooOOOO.OooOO0O().OooOoOO()));
            } finally {
                // Because notify runs in finally, a waiter is woken even if the computation
                // throws, and the reference then keeps its old value.
                this.OooOOO.notify();
            }
        }
    }
}
