// Stand-in for Play services' local fallback ad manager (shrunk oo0ooO), used when no ad manager can
// be created: every load fails with error code 1 on the main thread.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import ads.internal.util.AdLog;
import ads.internal.util.MessageRouter;

final class oo0ooO extends RemoteAdManager {
    private o0000O00_2 listener;

    static o0000O00_2 o0OO00O(oo0ooO manager) {
        return manager.listener;
    }

    @Override
    public final void zzD(o0000_2 adListener) throws RemoteException {
        this.listener = adListener;
    }

    @Override
    public final boolean zzab(zzm request) throws RemoteException {
        AdLog.error("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        MessageRouter.handler.post(new oo0oO0(this));
        return false;
    }
}
