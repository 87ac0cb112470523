/*
 * Guards one-time initialization: both entry points throw on a second call, and OooOO0 throws
 * until the flag is set.
 */
package com.google.android.gms.measurement.internal;

abstract class oOo00o00 extends oO0Oo0o0 {
  private boolean OooO0O0;

  oOo00o00(oO00o0 context) {
    super(context);
    OooO00o.OooO();
  }

  protected final void OooOO0() {
    if (!this.OooOOO0()) {
      throw new IllegalStateException("Not initialized");
    }
  }

  public final void OooOO0O() {
    if (this.OooO0O0) {
      throw new IllegalStateException("Can't initialize twice");
    }
    // Marked as initialized here only when the subclass did not handle it.
    if (!this.OooOOO()) {
      OooO00o.Oooo0o();
      this.OooO0O0 = true;
    }
  }

  protected abstract boolean OooOOO();

  final boolean OooOOO0() {
    return this.OooO0O0;
  }

  public final void OooOO0o() {
    if (this.OooO0O0) {
      throw new IllegalStateException("Can't initialize twice");
    }
    // Runs the subclass hook, which does nothing by default, before marking the component
    // initialized.
    this.OooOOOO();
    OooO00o.Oooo0o();
    this.OooO0O0 = true;
  }

  protected void OooOOOO() {

  }
}
