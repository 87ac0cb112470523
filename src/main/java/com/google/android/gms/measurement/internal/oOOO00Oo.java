/*
 * Runnable that, when run, calls OooO00o() on the given owner's OooOOO field and does nothing
 * else.
 */
package com.google.android.gms.measurement.internal;

final class oOOO00Oo implements Runnable {

    private final ooooO000 OooOOO;

    oOOO00Oo(ooooO000 owner) {
        this.OooOOO = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.OooOOO.OooOOO.OooO00o();
    }
}
