/*
 * Runnable that captures an origin, a name, an untyped value and a timestamp, and forwards all
 * four to owner.o000oOoO when run.
 */
package com.google.android.gms.measurement.internal;

final class oOOO0OOO implements Runnable {

    private final ooooO000 OooOOo;
    private final String OooOOO;
    private final String OooOOOO;

    /**
     * Typed as Object, so a value of any type passes through; this class does no type check on it.
     */
    private final Object OooOOOo;
    private final long OooOOo0;

    oOOO0OOO(ooooO000 owner, String origin, String name, Object value, long timestamp) {
        this.OooOOo = owner;
        this.OooOOO = origin;
        this.OooOOOO = name;
        this.OooOOOo = value;
        this.OooOOo0 = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.OooOOo.o000oOoO(this.OooOOO, this.OooOOOO, this.OooOOOo, this.OooOOo0);
    }
}
