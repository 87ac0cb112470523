/*
 * Task run from an o0OoOoOo: it clears its owner fragment's pending failure through OooO0oO, then
 * dismisses the given dialog if the dialog is still showing.
 */
package com.google.android.gms.common.api.internal;

import android.app.Dialog;

final class o0O000O extends oo00o_2 {
    final o0OoOoOo OooO0O0;
    final Dialog OooO00o;

    o0O000O(o0OoOoOo owner, Dialog dialog) {
        this.OooO0O0 = owner;
        this.OooO00o = dialog;
    }

    @Override
    public final void OooO00o() {
        o0O000Oo.OooO0oO(this.OooO0O0.OooOOOO);
        if (this.OooO00o.isShowing()) {
            this.OooO00o.dismiss();
        }
    }
}
