/*
 * Relays connection events to an o0OOO0o_2 owner, making each update under the owner's lock from
 * OooOOoo and unlocking in finally. A connect stores ConnectionResult.OooOOo through OooOo0 and
 * then runs OooOoO0; a failure stores the given result and runs OooOoO0 the same way. A suspension
 * branches on OooOoO.
 */
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;

final class o0O00oO0 implements o00O0O00_2 {
    final o0OOO0o_2 OooO00o;

    /**
     * The holder argument is not stored.
     */
    o0O00oO0(o0OOO0o_2 owner, o0O00o00 holder) {
        this.OooO00o = owner;
    }

    @Override
    public final void OooO00o(@Nullable Bundle connectionHint) {
        o0OOO0o_2.OooOOoo(this.OooO00o).lock();
        try {
            o0OOO0o_2.OooOo0(this.OooO00o, ConnectionResult.OooOOo);
            o0OOO0o_2.OooOoO0(this.OooO00o);
        } finally {
            o0OOO0o_2.OooOOoo(this.OooO00o).unlock();
        }
    }

    @Override
    public final void OooO0O0(int cause, boolean retryConnection) {
        o0OOO0o_2.OooOOoo(this.OooO00o).lock();
        try {
            // When OooOoO is true, the flag is set false and OooOo0o receives the cause and the
            // retry flag; otherwise the flag is set true and the OooOOo0 callbacks get
            // onConnectionSuspended.
            if (o0OOO0o_2.OooOoO(this.OooO00o)) {
                o0OOO0o_2.OooOo0O(this.OooO00o, false);
                o0OOO0o_2.OooOo0o(this.OooO00o, cause, retryConnection);
                return;
            }
            o0OOO0o_2.OooOo0O(this.OooO00o, true);
            o0OOO0o_2.OooOOo0(this.OooO00o).onConnectionSuspended(cause);
        } finally {
            o0OOO0o_2.OooOOoo(this.OooO00o).unlock();
        }
    }

    @Override
    public final void OooO0OO(@NonNull ConnectionResult result) {
        o0OOO0o_2.OooOOoo(this.OooO00o).lock();
        try {
            o0OOO0o_2.OooOo0(this.OooO00o, result);
            o0OOO0o_2.OooOoO0(this.OooO00o);
        } finally {
            o0OOO0o_2.OooOOoo(this.OooO00o).unlock();
        }
    }
}
