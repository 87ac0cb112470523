/*
 * Runnable that calls MobileAdsManager.runInitialization with the stored manager and context on
 * whichever thread runs it. The constructor's appId is not stored, and null is passed in its
 * place.
 */
package com.google.android.gms.ads.internal.client;

import android.content.Context;

public final class ManagerInitRunnable implements Runnable {
    public final MobileAdsManager manager;
    public final Context context;

    public ManagerInitRunnable(MobileAdsManager manager, Context context, String appId) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public final void run() {
        MobileAdsManager.runInitialization(manager, context, null);
    }
}
