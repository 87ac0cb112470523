/*
 * Bridges paid events to an optional PaidEventListener by building an AdValue from three fields of
 * each incoming zzt.
 */
package com.google.android.gms.ads.internal.client;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdValue;

import ads.PaidEventListener;

public final class o0OO0o extends oo00oO_2 {
    @Nullable
    private final PaidEventListener OooOOO;

    @Override
    public final void o0000O00(zzt data) {
        PaidEventListener listener = this.OooOOO;
        // With no listener the event is dropped, and zzf reports that case by returning true.
        if (listener != null) {
            listener.onPaidEvent(AdValue.OooO00o(data.OooOOOO, data.OooOOOo, data.OooOOo0));
        }
    }

    public o0OO0o(@Nullable PaidEventListener listener) {
        this.OooOOO = listener;
    }

    @Override
    public final boolean zzf() {
        return this.OooOOO == null;
    }
}
