/*
 * Runnable that calls o0OOO0o_2.OooOoO0 on its owner while holding the lock from OooOOoo, and
 * releases that lock in finally even if the call throws.
 */
package com.google.android.gms.common.api.internal;

final class o0O00OO implements Runnable {
   final o0OOO0o_2 OooOOO;
   o0O00OO(o0OOO0o_2 owner) {
       this.OooOOO = owner;
   }
    @Override
    public final void run() {
        o0OOO0o_2.OooOOoo(this.OooOOO).lock();
        try {
            o0OOO0o_2.OooOoO0(this.OooOOO);
        } finally {
            o0OOO0o_2.OooOOoo(this.OooOOO).unlock();
        }
    }
}
