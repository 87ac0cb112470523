// Stand-in for Play services' listener wrapper that the ad manager is always given (zzbaj); forwards
// paid events to the app's listener when there is one.
package com.google.android.gms.ads.internal.client;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdValue;

import ads.PaidEventListener;

public final class PaidEventListenerWrapper {
    @Nullable
    private final PaidEventListener listener;

    public PaidEventListenerWrapper(@Nullable PaidEventListener listener) {
        this.listener = listener;
    }

    public final void zzc(AdValue value) {
        if (listener != null) {
            listener.onPaidEvent(value);
        }
    }
}
