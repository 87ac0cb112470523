// Stand-in for Play services' MobileAds entry point: initialize() hands the listener to the Mobile
// Ads settings manager, which calls it once the (stand-in) ads service has initialized.
package com.google.android.gms.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.internal.client.MobileAdsManager;

import ads.callbacks.AdEventListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(@NonNull Context context, @NonNull AdEventListener listener) {
        MobileAdsManager.getInstance().initialize(context, listener);
    }
}
