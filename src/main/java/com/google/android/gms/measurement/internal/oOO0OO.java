/*
 * Runnable that calls OooOO0O().OooOooO() on the owner for a given app id, but only when
 * OooOO0O().Oooo000(appId) returns true.
 */
package com.google.android.gms.measurement.internal;

public final class oOO0OO implements Runnable {

    private ooooO000 OooOOO;
    private String OooOOOO;

    @Override // java.lang.Runnable
    public final void run() {
        // The owner is stored as ooooO000 and used through the oo0oO0 type, so ooooO000 must be
        // assignable to oo0oO0.
        oo0oO0 owner = this.OooOOO;
        String appId = this.OooOOOO;
        if (owner.OooOO0O().Oooo000(appId)) {
            owner.OooOO0O().OooOooO();
        }
    }

    public oOO0OO(ooooO000 owner, String appId) {
        this.OooOOO = owner;
        this.OooOOOO = appId;
    }
}
