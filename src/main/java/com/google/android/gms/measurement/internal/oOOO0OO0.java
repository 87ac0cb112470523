/*
 * Runnable that stores a duration through the owner's OooO0o0().OooOO0O.OooO0O0 and then logs the
 * stored value, in that order.
 */
package com.google.android.gms.measurement.internal;

final class oOOO0OO0 implements Runnable {

    private final ooooO000 OooOOOO;
    private final long OooOOO;

    oOOO0OO0(ooooO000 owner, long durationMillis) {
        this.OooOOOO = owner;
        this.OooOOO = durationMillis;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.OooOOOO.OooO0o0().OooOO0O.OooO0O0(this.OooOOO);
        this.OooOOOO.zzj().OooOoOO().OooO0O0("Session timeout duration set", this.OooOOO);
    }
}
