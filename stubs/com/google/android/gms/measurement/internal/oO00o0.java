// Stand-in for Play services measurement's host object (play-services-measurement): it owns the clock,
// scheduler, logger, preferences, config and the other components, which reach each other through it.
// access$4600 starts it with its settings (on the worker thread); until then nothing is initialized.
package com.google.android.gms.measurement.internal;

import android.content.Context;

import app.util2.ElapsedCounter;
import app.util2.SystemClockCounter;

public final class oO00o0 implements oO0oO000 {
    private final Context OooO00o;
    private final ElapsedCounter OooO0O0 = SystemClockCounter.getInstance();
    private final OooO_2 OooO0OO = new OooO_2();
    private int OooO0Oo;
    private int OooO0o0;
    private volatile boolean OooO0o;
    private Boolean OooO0oO;
    private Boolean OooO0oo;
    private final o0oo0000 OooO;
    private final oO00o000 OooOO0;
    private final oO0OoOO0 OooOO0O;
    private final OooOO0_2 OooOO0o;
    private final p2 OooOOO0;
    private final o0OOO0OO OooOOO;
    private final o0OOO0 OooOOOO = new o0OOO0();
    private final a0 OooOOOo;
    private final ooooO000 OooOOo0;
    private final oo0o0Oo_2 OooOOo = new oo0o0Oo_2();
    private final o0OOOO00 OooOOoo = new o0OOOO00();
    private final o0OO00O_2 OooOo00 = new o0OO00O_2();
    private final s OooOo0 = new s();
    private final j1 OooOo0O = new j1();

    public oO00o0(oOO00 settings) {
        OooO00o = settings.OooO00o;
        OooO = new o0oo0000(this);
        OooOO0 = new oO00o000(this);
        OooOO0O = new oO0OoOO0(this);
        OooOO0o = new OooOO0_2(this);
        OooOOO0 = new p2(this);
        OooOOO = new o0OOO0OO(this);
        OooOOOo = new a0(this);
        OooOOo0 = new ooooO000(this);
    }

    /** Starts the host: initializes its components. */
    static void access$4600(oO00o0 host, oOO00 settings) {
        host.OooOO0.OooO();
        host.OooO.OooOO0O();
        host.OooOO0.OooOO0O();
        host.OooOO0O.OooOO0O();
        host.OooOO0o.OooOO0O();
        host.OooOOO0.OooOO0O();
        host.OooOOo0.OooOOo();
        host.OooO0o = true;
        host.OooO.OooOooo().OooO0O0("Measurement started, app", host.OooOOO.OooOoOO());
    }

    /** Starts the host on its worker thread; for callers outside this package (zzdf). */
    public final void start(oOO00 settings) {
        OooOO0.OooOoO0(new oOo0000O(this, settings));
    }

    /** A component was created. */
    final void OooO() {
        OooO0Oo++;
    }

    /** A component was initialized. */
    final void Oooo0o() {
        OooO0o0++;
    }

    /** Nothing to check on this host. */
    final void Oooo0o0() {
    }

    /** Whether the host was started and every component created so far is initialized. */
    final boolean OooOOO0() {
        return OooO0o && OooO0o0 == OooO0Oo;
    }

    final boolean OooOOOo() {
        return OooO0o && OooOO0O();
    }

    /** Sets data collection on or off (null: back to the default). */
    public final void OooO0O0(Boolean enabled) {
        OooO0oO = enabled;
    }

    /** Sets the default of data collection. */
    final void OooO0oo(boolean enabled) {
        OooO0oo = enabled;
    }

    /** Whether data collection is on: as set, else the default, else on. */
    final boolean OooOO0O() {
        return OooO0oO != null ? OooO0oO : OooOO0();
    }

    final boolean OooOO0() {
        return OooO0oo == null || OooO0oo;
    }

    @Override
    public Context zza() {
        return OooO00o;
    }

    @Override
    public ElapsedCounter zzb() {
        return OooO0O0;
    }

    @Override
    public OooO_2 zzd() {
        return OooO0OO;
    }

    @Override
    public o0oo0000 zzj() {
        return OooO;
    }

    @Override
    public oO00o000 zzl() {
        return OooOO0;
    }

    final OooOO0_2 OooOo0() {
        return OooOO0o;
    }

    final oo0o0Oo_2 OooOo0O() {
        return OooOOo;
    }

    final o0OOOO00 OooOoO0() {
        return OooOOoo;
    }

    final p2 Oooo00O() {
        return OooOOO0;
    }

    final oO0OoOO0 OooOoOO() {
        return OooOO0O;
    }

    final o0OO00O_2 OooOo00() {
        return OooOo00;
    }

    final o0OOO0OO OooOo0o() {
        return OooOOO;
    }

    final o0OOO0 OooOo() {
        return OooOOOO;
    }

    final s OooOooO() {
        return OooOo0;
    }

    final ooooO000 OooOoo() {
        return OooOOo0;
    }

    final a0 OooOooo() {
        return OooOOOo;
    }

    final j1 Oooo000() {
        return OooOo0O;
    }
}
