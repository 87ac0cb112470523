/*
 * Returns true only when the held oO00o0 context passes its OooOOO0 check and its zzj() object
 * returns true from OooOo(3); the oOO00 constructor argument is not stored.
 */
package com.google.android.gms.measurement.internal;

final class oOO0 implements o0o0000 {
    private final oO00o0 OooO00o;

    @Override // com.google.android.gms.measurement.internal.o0o0000
    public final boolean zza() {
        // Short-circuit evaluation means zzj() is not called when OooOOO0() is false.
        return this.OooO00o.OooOOO0() && this.OooO00o.zzj().OooOo(3);
    }

    oOO0(oOO00 eventConfig, oO00o0 context) {
        this.OooO00o = context;
    }
}
