/*
 * Runnable that defers a call to MobileAdsManager.runInitialization with the stored manager and
 * context, passing null as the third argument.
 */
package com.google.android.gms.ads.internal.client;

import android.content.Context;

public final class o0O0oo0o implements Runnable {
    public final Context OooOOOO;
    public final MobileAdsManager OooOOO;

    // The string argument is not used.
    public o0O0oo0o(MobileAdsManager initializer, Context context, String ignored) {
        this.OooOOO = initializer;
        this.OooOOOO = context;
    }

    @Override
    public final void run() {
        MobileAdsManager.runInitialization(this.OooOOO, this.OooOOOO, null);
    }
}
