// Stand-in for Play services measurement's client of the measurement service (play-services-measurement).
// No service runs on this host: every request is answered at once with no result (a waiter on the
// reference wakes to an empty value, a receiver gets an empty Bundle).
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzcv;

import java.util.concurrent.atomic.AtomicReference;

public final class a0 extends oO0Oo0o0 {
    a0(oO00o0 host) {
        super(host);
    }

    private void OooOOO(AtomicReference<?> reference, String request) {
        zzj().Oooo000().OooO0O0("No measurement service for", request);
        synchronized (reference) {
            reference.notifyAll();
        }
    }

    private void OooOOO0(zzcv receiver, String request) {
        zzj().Oooo000().OooO0O0("No measurement service for", request);
        receiver.zza(new Bundle());
    }

    final void Oooo0o0(AtomicReference<?> reference) {
        OooOOO(reference, "app instance id");
    }

    final void Oooo0o(AtomicReference<?> reference, Bundle defaultParams) {
        OooOOO(reference, "session data");
    }

    final void Oooo0oO(AtomicReference<?> reference, String appId, String origin, String name) {
        OooOOO(reference, "conditional user properties");
    }

    final void Oooo0oo(AtomicReference<?> reference, String appId, String origin, String name, boolean includeInternal) {
        OooOOO(reference, "user properties");
    }

    final void OooOoO0(zzcv receiver) {
        OooOOO0(receiver, "app instance id");
    }

    final void OooOoo0(zzcv receiver, String origin, String name, boolean includeInternal) {
        OooOOO0(receiver, "user properties");
    }
}
