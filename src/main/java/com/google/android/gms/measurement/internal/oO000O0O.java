/*
 * Runnable that, when run, calls OooOoo with the captured boolean on whatever oO0Ooooo.OooO00o
 * returns for the captured owner.
 */
package com.google.android.gms.measurement.internal;

final class oO000O0O implements Runnable {
    private final oO0Ooooo OooOOOO;
    private final boolean OooOOO;

    oO000O0O(oO0Ooooo owner, boolean enabled) {
        this.OooOOOO = owner;
        this.OooOOO = enabled;
    }

    @Override
    public final void run() {
        oO0Ooooo.OooO00o(OooOOOO).OooOoo(OooOOO);
    }
}
