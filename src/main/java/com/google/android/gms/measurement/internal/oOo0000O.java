/*
 * Runnable that first applies the oOO00 settings to the owner through oO00o0.access$4600, and then
 * passes the settings' OooO0oO field to owner.OooO0O0.
 */
package com.google.android.gms.measurement.internal;

final class oOo0000O implements Runnable {
    private final oO00o0 OooOOOO;
    private final oOO00 OooOOO;

    oOo0000O(oO00o0 owner, oOO00 settings) {
        this.OooOOOO = owner;
        this.OooOOO = settings;
    }

    @Override // java.lang.Runnable
    public final void run() {
        oO00o0.access$4600(this.OooOOOO, this.OooOOO);
        this.OooOOOO.OooO0O0(this.OooOOO.OooO0oO);
    }
}
