// Stand-in for Play services' rewarded ad loader (zzbwc): asks the stand-in ad service, which answers
// with its placeholder rewarded ad.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.PlaceholderAdService;
import com.google.android.gms.ads.internal.client.o0oO0Ooo;

import ads.rewarded.AdLoader;

public final class zzbwc {
    private final Context context;
    private final String adUnitId;

    public zzbwc(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public final void zza(o0oO0Ooo request, AdLoader callback) {
        PlaceholderAdService.loadRewarded(context, adUnitId, request, callback);
    }
}
