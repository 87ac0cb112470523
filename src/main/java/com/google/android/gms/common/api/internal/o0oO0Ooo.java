/*
 * Applies connection events to its o0OOO0o_2 owner while holding the owner's lock. Each method
 * unlocks in finally, so an exception cannot leave the lock held.
 */
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;

final class o0oO0Ooo implements o00O0O00_2 {
    final o0OOO0o_2 OooO00o;

    o0oO0Ooo(o0OOO0o_2 owner, o0O00OOO unused) {
        this.OooO00o = owner;
    }

    @Override
    public final void OooO00o(@Nullable Bundle bundle) {
        // On connect, the bundle is stored and ConnectionResult.OooOOo is recorded before OooOoO0
        // runs.
        o0OOO0o_2.OooOOoo(this.OooO00o).lock();
        try {
            o0OOO0o_2.OooOo(this.OooO00o, bundle);
            o0OOO0o_2.OooOo00(this.OooO00o, ConnectionResult.OooOOo);
            o0OOO0o_2.OooOoO0(this.OooO00o);
        } finally {
            o0OOO0o_2.OooOOoo(this.OooO00o).unlock();
        }
    }

    @Override
    public final void OooO0O0(int i, boolean z) {
        o0OOO0o_2.OooOOoo(this.OooO00o).lock();
        try {
            // If OooOoO is true, or OooOOOO is null or reports false from Oooo0, the flag is
            // cleared and OooOo0o gets the cause and the boolean. Otherwise the flag is set and
            // only onConnectionSuspended is called on the object from OooOOo.
            if (o0OOO0o_2.OooOoO(this.OooO00o) || o0OOO0o_2.OooOOOO(this.OooO00o) == null || !o0OOO0o_2.OooOOOO(this.OooO00o).Oooo0()) {
                o0OOO0o_2.OooOo0O(this.OooO00o, false);
                o0OOO0o_2.OooOo0o(this.OooO00o, i, z);
                return;
            }
            o0OOO0o_2.OooOo0O(this.OooO00o, true);
            o0OOO0o_2.OooOOo(this.OooO00o).onConnectionSuspended(i);
        } finally {
            o0OOO0o_2.OooOOoo(this.OooO00o).unlock();
        }
    }

    @Override
    public final void OooO0OO(@NonNull ConnectionResult connectionResult) {
        o0OOO0o_2.OooOOoo(this.OooO00o).lock();
        try {
            // A failure records the given result, then runs the same OooOoO0 step as a successful
            // connect.
            o0OOO0o_2.OooOo00(this.OooO00o, connectionResult);
            o0OOO0o_2.OooOoO0(this.OooO00o);
        } finally {
            o0OOO0o_2.OooOOoo(this.OooO00o).unlock();
        }
    }
}
