/*
 * Acts on the connection result of record OooOOO for callback o0O000Oo on the main thread, and
 * does nothing while the callback's OooOOO flag is false.
 */
package com.google.android.gms.common.api.internal;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.MainThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;

final class o0OoOoOo implements Runnable {
    final o0O000Oo OooOOOO;
    private final o0O000 OooOOO;

    o0OoOoOo(o0O000Oo callback, o0O000 record) {
        this.OooOOOO = callback;
        this.OooOOO = record;
    }

    @Override
    @MainThread
    public final void run() {
        if (this.OooOOOO.OooOOO) {
            ConnectionResult connectionResult = this.OooOOO.OooO0O0();
            // Exactly one branch runs, in this order. If Oooo00O is true, GoogleApiActivity is
            // started with request code 1. Otherwise, if OooO0Oo returns non-null for the error
            // code, OooOoO0 is called with 2. Otherwise, for code 18, a dialog is built and handed
            // with an o0O000O task to OooOo0 under the application context. Any other result goes
            // to o0O000Oo.OooO0o together with the record's OooO00o value.
            if (connectionResult.Oooo00O()) {
                this.OooOOOO.mLifecycleFragment.startActivityForResult(GoogleApiActivity.OooO00o(this.OooOOOO.getActivity(), com.google.android.gms.common.internal.o0OoOo0_2.OooOOO0(connectionResult.Oooo000()), this.OooOOO.OooO00o(), false), 1);
            } else if (this.OooOOOO.OooOOo0.OooO0Oo(this.OooOOOO.getActivity(), connectionResult.OooOooO(), null) != null) {
                this.OooOOOO.OooOOo0.OooOoO0(this.OooOOOO.getActivity(), this.OooOOOO.mLifecycleFragment, connectionResult.OooOooO(), 2, this.OooOOOO);
            } else if (connectionResult.OooOooO() == 18) {
                o0O000Oo callback = this.OooOOOO;
                Dialog dialog = callback.OooOOo0.OooOo00(callback.getActivity(), this.OooOOOO);
                o0O000Oo callback2 = this.OooOOOO;
                Context applicationContext = callback2.getActivity().getApplicationContext();
                o0O000O dialogDismissTask = new o0O000O(this, dialog);
                callback2.OooOOo0.OooOo0(applicationContext, dialogDismissTask);
            } else {
                o0O000Oo.OooO0o(this.OooOOOO, connectionResult, this.OooOOO.OooO00o());
            }
        }
    }
}
