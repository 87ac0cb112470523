// Stand-in for Play services' ad listener proxy (zzeb): the listener an ad view registers once with
// its ad manager; it forwards each event to the app's current listener, which may change at any time.
package com.google.android.gms.ads.internal.client;

import androidx.annotation.NonNull;

import ads.AdStateListener;
import ads.LoadAdError;

public class AdListenerProxy extends AdStateListener {
    private final Object lock = new Object();
    private AdStateListener listener;

    public final void setListener(AdStateListener listener) {
        synchronized (lock) {
            this.listener = listener;
        }
    }

    private AdStateListener current() {
        synchronized (lock) {
            return listener;
        }
    }

    @Override
    public void onAdClicked() {
        AdStateListener l = current();
        if (l != null) {
            l.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        AdStateListener l = current();
        if (l != null) {
            l.onAdClosed();
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        AdStateListener l = current();
        if (l != null) {
            l.onAdFailedToLoad(loadAdError);
        }
    }

    @Override
    public void onAdImpression() {
        AdStateListener l = current();
        if (l != null) {
            l.onAdImpression();
        }
    }

    @Override
    public void onAdLoaded() {
        AdStateListener l = current();
        if (l != null) {
            l.onAdLoaded();
        }
    }

    @Override
    public void onAdOpened() {
        AdStateListener l = current();
        if (l != null) {
            l.onAdOpened();
        }
    }

    @Override
    public void onAdSwipeGestureClicked() {
        AdStateListener l = current();
        if (l != null) {
            l.onAdSwipeGestureClicked();
        }
    }
}
