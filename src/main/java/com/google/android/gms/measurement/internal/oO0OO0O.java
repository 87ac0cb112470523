/*
 * Runnable that, when run, passes the captured zzcv to OooOoO0 on the object returned by OooOooo()
 * on the service's OooOOO field.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzcv;

final class oO0OO0O implements Runnable {
    private final AppMeasurementDynamiteService OooOOOO;
    private final zzcv OooOOO;

    oO0OO0O(AppMeasurementDynamiteService service, zzcv callback) {
        this.OooOOOO   = service;
        this.OooOOO = callback;
    }

    @Override
    public final void run() {
        this.OooOOOO.OooOOO.OooOooo().OooOoO0(this.OooOOO);
    }
}
