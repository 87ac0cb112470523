// Stand-in for the base of Play services measurement's service components (play-services-measurement):
// a component of the measurement store (b2), initialized once, reaching the host through the store.
package com.google.android.gms.measurement.internal;

abstract class w1 extends oO0Oo0o0 {
    protected final b2 OooO0O0;
    private boolean OooO0OO;

    w1(b2 store) {
        super(store.OooOOO);
        OooO0O0 = store;
    }

    /** Initializes the component once. */
    final void OooOOo0() {
        if (OooO0OO) {
            throw new IllegalStateException("Can't initialize twice");
        }
        OooOOoo();
        OooO0OO = true;
    }

    protected final void OooOOOo() {
        if (!OooO0OO) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /** Initialization of the component; true when it did its own. */
    protected abstract boolean OooOOoo();

    final l2 OooOO0() {
        return OooO0O0.Oooooo();
    }

    final Oooo000_2 OooOO0o() {
        return OooO0O0.OoooOoO();
    }
}
