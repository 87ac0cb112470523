/*
 * Forwards ad events to an AdStateListener, one listener callback per event. The listener may be
 * null, and then every forwarding method does nothing. zze(int) and zzh have empty bodies.
 */
package com.google.android.gms.ads.internal.client;

import ads.AdStateListener;

public final class o0OOOO00 extends o0000_2
{

    private final AdStateListener OooOOO;

    public o0OOOO00(AdStateListener adeventlistener)
    {
        OooOOO = adeventlistener;
    }

    /**
     * Returns the wrapped listener, which may be null.
     */
    public final AdStateListener o0OO00O()
    {
        return OooOOO;
    }

    @Override
    public final void zzc()
    {
        if(OooOOO != null)
            OooOOO.onAdClicked();
    }

    @Override
    public final void zzd()
    {
        if(OooOOO != null)
            OooOOO.onAdClosed();
    }

    @Override
    public final void zze(int i)
    {
    }

    @Override
    public final void zzf(zze error)
    {
        // Passes on the value from error.OooOooo(), not the zze itself. Because of that call,
        // error must be non-null whenever a listener is set.
        if(OooOOO != null)
            OooOOO.onAdFailedToLoad(error.OooOooo());
    }

    @Override
    public final void zzg()
    {
        if(OooOOO != null)
            OooOOO.onAdImpression();
    }

    @Override
    public final void zzh()
    {
    }

    @Override
    public final void zzi()
    {
        if(OooOOO != null)
            OooOOO.onAdLoaded();
    }

    @Override
    public final void zzj()
    {
        if(OooOOO != null)
            OooOOO.onAdOpened();
    }

    @Override
    public final void zzk()
    {
        if(OooOOO != null)
            OooOOO.onAdSwipeGestureClicked();
    }
}
