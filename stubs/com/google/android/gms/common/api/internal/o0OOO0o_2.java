// Stand-in for Google Play services' compound client connection (play-services-base) under its
// shrunk name: two clients connect side by side, each reports through its own callbacks (o0O00oO0,
// o0oO0Ooo) under one lock, and once both results are in the joint result goes to the listener.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class o0OOO0o_2 {
    private final Lock lock = new ReentrantLock();
    private final OooO_2 listener;
    private final Oooo000_2 failureListener;
    @Nullable
    private ConnectionResult firstResult;
    @Nullable
    private ConnectionResult secondResult;
    @Nullable
    private Bundle connectionHint;
    private boolean suspendedBeforeConnect;

    public o0OOO0o_2(@NonNull OooO_2 listener, @NonNull Oooo000_2 failureListener) {
        this.listener = listener;
        this.failureListener = failureListener;
    }

    static Lock OooOOoo(o0OOO0o_2 owner) {
        return owner.lock;
    }

    static void OooOo0(o0OOO0o_2 owner, ConnectionResult result) {
        owner.firstResult = result;
    }

    static void OooOo00(o0OOO0o_2 owner, ConnectionResult result) {
        owner.secondResult = result;
    }

    static void OooOo(o0OOO0o_2 owner, @Nullable Bundle hint) {
        owner.connectionHint = hint;
    }

    @Nullable
    static ConnectionResult OooOOOO(o0OOO0o_2 owner) {
        return owner.secondResult;
    }

    static boolean OooOoO(o0OOO0o_2 owner) {
        return owner.suspendedBeforeConnect;
    }

    static void OooOo0O(o0OOO0o_2 owner, boolean suspended) {
        owner.suspendedBeforeConnect = suspended;
    }

    static OooO_2 OooOOo0(o0OOO0o_2 owner) {
        return owner.listener;
    }

    static OooO_2 OooOOo(o0OOO0o_2 owner) {
        return owner.listener;
    }

    static void OooOo0o(o0OOO0o_2 owner, int cause, boolean retryConnection) {
        owner.firstResult = null;
        owner.secondResult = null;
        owner.listener.onConnectionSuspended(cause);
    }

    static void OooOoO0(o0OOO0o_2 owner) {
        ConnectionResult first = owner.firstResult;
        ConnectionResult second = owner.secondResult;
        if (first == null || second == null) {
            return;
        }
        if (first.Oooo0() && second.Oooo0()) {
            owner.listener.onConnected(owner.connectionHint);
        } else {
            owner.failureListener.onConnectionFailed(first.Oooo0() ? second : first);
        }
    }
}
