/*
 * Subclass of o00oO0o_2 whose worker-thread OooO0Oo hook calls OooO0O0(2000L) on the object
 * returned by ooooO000.OooOo0o(owner), but only while owner.OooO00o.OooOOOo() is true.
 */
package com.google.android.gms.measurement.internal;

import androidx.annotation.WorkerThread;

final class oOOOOo0O extends o00oO0o_2 {

    private final ooooO000 OooO0o0;

    oOOOOo0O(ooooO000 owner, oO0oO000 componentProvider) {
        // The component provider goes only to the superclass; this class keeps just the owner.
        super(componentProvider);
        this.OooO0o0 = owner;
    }

    @Override // com.google.android.gms.measurement.internal.o00oO0o_2
    @WorkerThread
    public final void OooO0Oo() {
        if (this.OooO0o0.OooO00o.OooOOOo()) {
            ooooO000.OooOo0o(this.OooO0o0).OooO0O0(2000L);
        }
    }
}
