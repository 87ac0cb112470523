/*
 * Runnable that captures a service, a zzcv listener, two strings and a flag; when run, it passes
 * the listener, the strings and the flag to OooOoo0 on the service's OooOOO.OooOooo() component.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzcv;

final class oOOO000o implements Runnable {
    private final AppMeasurementDynamiteService OooOOo;
    private final boolean OooOOo0;
    private final zzcv OooOOO;
    private final String OooOOOO;
    private final String OooOOOo;

    oOOO000o(AppMeasurementDynamiteService service, zzcv listener, String name, String origin, boolean flag) {
        this.OooOOo = service;
        this.OooOOO = listener;
        this.OooOOOO = name;
        this.OooOOOo = origin;
        this.OooOOo0 = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The two strings share a type, so their order must follow how the constructor stored
        // them, name first and then origin, or the values would be silently swapped.
        this.OooOOo.OooOOO.OooOooo().OooOoo0(this.OooOOO, this.OooOOOO, this.OooOOOo, this.OooOOo0);
    }
}
