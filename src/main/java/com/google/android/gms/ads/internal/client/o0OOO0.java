/*
 * Adapts video lifecycle callbacks to a NativeMediaContent.VideoLifecycleListener and forwards
 * each call unchanged. OooO00o passes its flag straight to onVideoMute.
 */
package com.google.android.gms.ads.internal.client;

import ads.NativeMediaContent;

public final class o0OOO0 extends o0O00O0o
{

    /**
     * Every callback forwards to this listener, which is set once in the constructor.
     */
    private final NativeMediaContent.VideoLifecycleListener OooOOO;

    public o0OOO0(NativeMediaContent.VideoLifecycleListener videolifecyclelistener)
    {
        OooOOO = videolifecyclelistener;
    }

    @Override
    public final void OooO00o(boolean flag)
    {
        OooOOO.onVideoMute(flag);
    }

    @Override
    public final void zze()
    {
        OooOOO.onVideoEnd();
    }

    @Override
    public final void zzg()
    {
        OooOOO.onVideoPause();
    }

    @Override
    public final void zzh()
    {
        OooOOO.onVideoPlay();
    }

    @Override
    public final void zzi()
    {
        OooOOO.onVideoStart();
    }
}
