// Stand-in for Play services' interstitial ad loader (zzbli): asks the stand-in ad service, which
// answers with its placeholder interstitial.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.PlaceholderAdService;
import com.google.android.gms.ads.internal.client.o0oO0Ooo;

import ads.interstitial.AdLoadCallback;

public final class zzbli {
    private final Context context;
    private final String adUnitId;

    public zzbli(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public final void zza(o0oO0Ooo request, AdLoadCallback callback) {
        PlaceholderAdService.loadInterstitial(context, adUnitId, request, callback);
    }
}
