// Stand-in for Play services' paid-event listener wrapper (zzaxz): hands the ad's value to the app's
// listener.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdValue;

import ads.PaidEventListener;

public final class zzaxz {
    private final PaidEventListener listener;

    public zzaxz(PaidEventListener listener) {
        this.listener = listener;
    }

    public final void zze(AdValue value) {
        if (listener != null) {
            listener.onPaidEvent(value);
        }
    }
}
