/*
 * Holds a BasePendingResult; during finalization it passes the value from BasePendingResult.zaj to
 * BasePendingResult.zal, then calls the superclass finalize.
 */
package com.google.android.gms.common.api.internal;

final class o0OoO00O {
    final BasePendingResult OooO00o;

    o0OoO00O(BasePendingResult basePendingResult, o0O00 unused) {
        this.OooO00o = basePendingResult;
    }

    @Override
    protected final void finalize() throws Throwable {
        BasePendingResult.zal(BasePendingResult.zaj(this.OooO00o));
        super.finalize();
    }
}
