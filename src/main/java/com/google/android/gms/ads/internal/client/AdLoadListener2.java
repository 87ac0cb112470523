/*
 * Forwards load success and failure to the AdListenerProxy parent. Before forwarding, it passes
 * the owner's getAppEventDelegate result to the owner's NativeMediaContent through
 * setVideoController.
 */
package com.google.android.gms.ads.internal.client;

import ads.LoadAdError;

final class AdLoadListener2 extends AdListenerProxy {
    final AdViewController owner;

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        AdViewController viewController = this.owner;
        // The options are updated before super runs, so they already hold the new value when the
        // forwarded callback fires.
        AdViewController.getAdLoaderOptionsOf(viewController).setVideoController(viewController.getAppEventDelegate());
        super.onAdFailedToLoad(error);
    }

    @Override
    public final void onAdLoaded() {
        AdViewController viewController = this.owner;
        AdViewController.getAdLoaderOptionsOf(viewController).setVideoController(viewController.getAppEventDelegate());
        super.onAdLoaded();
    }

    AdLoadListener2(AdViewController owner) {
        super();
        this.owner = owner;
    }
}
