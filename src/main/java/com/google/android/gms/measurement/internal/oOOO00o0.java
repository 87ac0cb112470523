/*
 * Runnable that applies a new default data-collection value to the owner's OooO00o state. It logs
 * when the default was already set to that value, and logs when the actual status did not change
 * or does not match the default. It then calls owner.o00Ooo().
 */
package com.google.android.gms.measurement.internal;

final class oOOO00o0 implements Runnable {

    private final ooooO000 OooOOOO;
    private final boolean OooOOO;

    oOOO00o0(ooooO000 owner, boolean enabled) {
        this.OooOOOO = owner;
        this.OooOOO = enabled;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both states are read before OooO0oo changes anything, so the checks below can tell what
        // the write changed.
        boolean actualBefore = this.OooOOOO.OooO00o.OooOO0O();
        boolean defaultBefore = this.OooOOOO.OooO00o.OooOO0();
        this.OooOOOO.OooO00o.OooO0oo(this.OooOOO);
        if (defaultBefore == this.OooOOO) {
            this.OooOOOO.OooO00o.zzj().Oooo000().OooO0O0("Default data collection state already set to", this.OooOOO);
        }
        // Logs when the actual status did not change, or no longer equals the default; for
        // example, if actual was true before and the default is set to false, an actual status
        // that is still true triggers the log.
        if (this.OooOOOO.OooO00o.OooOO0O() == actualBefore || this.OooOOOO.OooO00o.OooOO0O() != this.OooOOOO.OooO00o.OooOO0()) {
            this.OooOOOO.OooO00o.zzj().Oooo00o().OooO0OO("Default data collection is different than actual status", this.OooOOO, actualBefore);
        }
        // Runs after both checks, whatever they found.
        this.OooOOOO.o00Ooo();
    }
}
