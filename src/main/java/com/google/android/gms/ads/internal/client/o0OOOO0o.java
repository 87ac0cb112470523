/*
 * Reports load results to an AdLoadListener, paired with an object fixed at construction.
 */
package com.google.android.gms.ads.internal.client;

import ads.AdLoadListener;

public final class o0OOOO0o extends o0000O0_2
{

    private final AdLoadListener OooOOO;
    private final Object OooOOOO;

    public o0OOOO0o(AdLoadListener adloadlistener, Object obj)
    {
        OooOOO = adloadlistener;
        OooOOOO = obj;
    }

    @Override
    public final void zzb(zze error)
    {
        if(OooOOO != null)
            OooOOO.onAdFailedToLoad(error.OooOooo());
    }

    @Override
    public final void zzc()
    {
        // Success is reported only when both the listener and the stored object are non-null;
        // otherwise the call does nothing.
        if(OooOOO != null && OooOOOO != null)
            OooOOO.onAdLoaded(OooOOOO);
    }
}
