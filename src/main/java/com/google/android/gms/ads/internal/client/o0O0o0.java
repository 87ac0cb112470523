package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.zzbev;
import com.google.android.gms.internal.ads.zzbfs;

public final class o0O0o0 implements o000o0o.o000O00_2 {
    private final o000o0o.o0O0ooO_2 OooO0O0 = new o000o0o.o0O0ooO_2();
    private final zzbev OooO00o;

    /**
     * May be null; zza returns it as given.
     */
    @Nullable
    private final zzbfs OooO0OO;

    @Override
    public final boolean OooO00o() {
        // A RemoteException from the remote call is logged and turned into false, so this method
        // never throws.
        try {
            return this.OooO00o.zzl();
        } catch (RemoteException e) {
            o000ooO0.o00000O0_2.OooO0o0("", e);
            return false;
        }
    }

    @Override
    public final boolean zzb() {
        // Same rule as above: a failed remote call reads as false.
        try {
            return this.OooO00o.zzk();
        } catch (RemoteException e) {
            o000ooO0.o00000O0_2.OooO0o0("", e);
            return false;
        }
    }

    public o0O0o0(zzbev remoteAd, @Nullable zzbfs extraAd) {
        this.OooO00o = remoteAd;
        this.OooO0OO = extraAd;
    }

    public final zzbev OooO0O0() {
        return this.OooO00o;
    }

    @Override
    @Nullable
    public final zzbfs zza() {
        return this.OooO0OO;
    }
}
