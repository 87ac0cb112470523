// Stand-in for Play services' query info generator (zzbsu): the stand-in ad service answers each
// request with a query string naming the format, a new request id and the request's network extras.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.client.o0oO0Ooo;
import com.google.android.gms.ads.internal.client.oo0OOoo;

import java.util.UUID;

import ads.internal.util.MessageRouter;
import ads.loader.AdLoader;
import ads.loader.LoadAdCallback;

public final class zzbsu {
    private final AdFormat format;
    @Nullable
    private final o0oO0Ooo request;
    @Nullable
    private final String adUnitId;

    public zzbsu(Context context, AdFormat format, @Nullable o0oO0Ooo request, @Nullable String adUnitId) {
        this.format = format;
        this.request = request;
        this.adUnitId = adUnitId;
    }

    public final void zzb(LoadAdCallback callback) {
        Bundle extras = request == null ? new Bundle() : request.OooO0o();
        String query = "placeholder:" + format.name() + (adUnitId == null ? "" : ":" + adUnitId);
        oo0OOoo info = new oo0OOoo(query, extras, UUID.randomUUID().toString());
        MessageRouter.handler.post(() -> callback.onSuccess(new AdLoader(info)));
    }
}
