/*
 * Forwards a client's connection callbacks to an attached o0O00O. onConnected and
 * onConnectionSuspended pass straight through, while onConnectionFailed adds this helper's client
 * and its autoManage flag. OooO00o must attach the target before any callback arrives, because
 * every forward fetches the target through OooO0O0.
 */
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;

public final class o0O00O0o implements com.google.android.gms.common.api.OooO0o_2.OooO0O0_2,
        com.google.android.gms.common.api.OooO0o_2.OooO0OO_2 {
    public final com.google.android.gms.common.api.OooO00o_2 OooOOO;
    @Nullable
    private o0O00O OooOOOo;
    /**
     * Passed unchanged to o0OO00O on each failure.
     */
    private final boolean OooOOOO;

    public o0O00O0o(com.google.android.gms.common.api.OooO00o_2 client, boolean autoManage) {
        this.OooOOO = client;
        this.OooOOOO = autoManage;
    }

    private final o0O00O OooO0O0() {
        com.google.android.gms.common.internal.o0OoOo0_2.OooOOO(OooOOOo,
                "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
        return OooOOOo;
    }

    public final void OooO00o(o0O00O callbacks) {
        this.OooOOOo = callbacks;
    }

    @Override
    public final void onConnected(@Nullable Bundle connectionHint) {
        OooO0O0().onConnected(connectionHint);
    }

    @Override
    public final void onConnectionFailed(@NonNull ConnectionResult result) {
        OooO0O0().o0OO00O(result, OooOOO, OooOOOO);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        OooO0O0().onConnectionSuspended(cause);
    }
}
