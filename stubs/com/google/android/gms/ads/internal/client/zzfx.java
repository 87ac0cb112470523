// Stand-in for Play services' video options parcel (zzfx).
package com.google.android.gms.ads.internal.client;

import android.os.Parcelable;

import ads.AdRequestFlags;

public final class zzfx {
    public static final Parcelable.Creator<zzfx> CREATOR = new o0OOO0OO();

    public final boolean OooOOO;
    public final boolean OooOOOO;
    public final boolean OooOOOo;

    public zzfx(boolean muteOnStart, boolean customControls, boolean clickToExpand) {
        this.OooOOO = muteOnStart;
        this.OooOOOO = customControls;
        this.OooOOOo = clickToExpand;
    }

    public zzfx(AdRequestFlags flags) {
        this(flags.getMuteOnStart(), flags.getCustomControls(), flags.getClickToExpand());
    }
}
