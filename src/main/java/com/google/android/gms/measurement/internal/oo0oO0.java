/*
 * Base for components bound to an oO00o0 owner: the constructor passes the owner to super and then
 * calls o0OoOo0_2.OooOOO0 on it. The three overridden oO0Oo0o0 hooks forward to the zzl() object
 * or to Oooo0o0() of the inherited OooO00o field. Each remaining public method returns one object
 * taken from that same field.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.internal.o0OoOo0_2;

class oo0oO0 extends oO0Oo0o0 {
    oo0oO0(oO00o0 owner) {
        super(owner);
        o0OoOo0_2.OooOOO0(owner);
    }

    @Override // com.google.android.gms.measurement.internal.oO0Oo0o0
    public void OooO() {
        this.OooO00o.zzl().OooO();
    }

    @Override // com.google.android.gms.measurement.internal.oO0Oo0o0
    public void OooO0oO() {
        this.OooO00o.zzl().OooO0oO();
    }

    @Override // com.google.android.gms.measurement.internal.oO0Oo0o0
    public void OooO0oo() {
        this.OooO00o.Oooo0o0();
    }

    public o0OO00O_2 OooOO0() {
        return this.OooO00o.OooOo00();
    }

    public o0OOO0OO OooOO0O() {
        return this.OooO00o.OooOo0o();
    }

    public o0OOO0 OooOO0o() {
        return this.OooO00o.OooOo();
    }

    public s OooOOO() {
        return this.OooO00o.OooOooO();
    }

    public ooooO000 OooOOO0() {
        return this.OooO00o.OooOoo();
    }

    public a0 OooOOOO() {
        return this.OooO00o.OooOooo();
    }

    public j1 OooOOOo() {
        return this.OooO00o.Oooo000();
    }
}
