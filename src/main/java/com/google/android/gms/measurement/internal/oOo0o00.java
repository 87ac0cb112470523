/*
 * Captures a service, an AtomicReference and two strings, and when run passes the reference, a
 * null and the two strings to Oooo0oO on the object returned by OooOooo() of the service's OooO00o
 * field.
 */
package com.google.android.gms.measurement.internal;

import java.util.concurrent.atomic.AtomicReference;

final class oOo0o00 implements Runnable {
    private final AtomicReference OooOOO;
    private final String OooOOOo;
    private final String OooOOo0;
    private final ooooO000 OooOOo;
    private final String OooOOOO;

    @Override // java.lang.Runnable
    public final void run() {
        this.OooOOo.OooO00o.OooOooo().Oooo0oO(this.OooOOO, null, this.OooOOOo, this.OooOOo0);
    }

    // The third string argument is not kept; the field is always null.
    oOo0o00(ooooO000 service, AtomicReference reference, String nullableTag, String name, String origin) {
        this.OooOOo = service;
        this.OooOOO = reference;
        this.OooOOOO = null;
        this.OooOOOo = name;
        this.OooOOo0 = origin;
    }
}
