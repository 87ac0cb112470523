/*
 * Implements o000O000_2 by keeping only the o0000O00_2 callback passed to zzl and ignoring every
 * other setter. Both zze and o0000oOO wrap this builder in a new o0O. The task in o0O0oo00 later
 * reaches the builder through that o0O and reads the callback back with the static o0OO00O to
 * report a load failure.
 */
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.internal.ads.zzben;
import com.google.android.gms.internal.ads.zzbfw;
import com.google.android.gms.internal.ads.zzbfz;
import com.google.android.gms.internal.ads.zzbgc;
import com.google.android.gms.internal.ads.zzbgf;
import com.google.android.gms.internal.ads.zzbgj;
import com.google.android.gms.internal.ads.zzbgm;
import com.google.android.gms.internal.ads.zzbky;
import com.google.android.gms.internal.ads.zzblh;

public final class o0OO000o extends o000O000_2 {
    /**
     * Stays null until zzl is called, and a later zzl call replaces it, so readers must null-check
     * it.
     */
    private o0000O00_2 OooOOO;

    /**
     * Static accessor for the private callback, used by o0O0oo00, which holds the builder only
     * indirectly through an o0O.
     */
    static o0000O00_2 o0OO00O(o0OO000o builder) {
        return builder.OooOOO;
    }

    public final o0000OO0_2 o0000oOO() {
        return new o0O(this, null);
    }

    @Override
    public final o0000OO0_2 zze() throws RemoteException {
        // Each call returns a new o0O, because no instance is cached.
        return new o0O(this, null);
    }

    @Override
    public final void zzf(zzbfw value) throws RemoteException {
    }

    @Override
    public final void zzg(zzbfz value) throws RemoteException {
    }

    @Override
    public final void zzh(String str, zzbgf first, @Nullable zzbgc second) throws RemoteException {
    }

    @Override
    public final void zzi(zzblh value) throws RemoteException {
    }

    @Override
    public final void zzj(zzbgj first, zzr second) throws RemoteException {
    }

    @Override
    public final void zzk(zzbgm value) throws RemoteException {
    }

    @Override
    public final void zzl(o0000O00_2 callback) throws RemoteException {
        // This is the only setter with an effect. The stored value may be null, which o0O0oo00
        // treats as having no callback.
        this.OooOOO = callback;
    }

    @Override
    public final void zzm(AdManagerAdViewOptions adManagerAdViewOptions) throws RemoteException {
    }

    @Override
    public final void zzn(zzbky value) throws RemoteException {
    }

    @Override
    public final void zzo(zzben value) throws RemoteException {
    }

    @Override
    public final void zzp(PublisherAdViewOptions publisherAdViewOptions) throws RemoteException {
    }

    @Override
    public final void zzq(o00O00o0_2 value) throws RemoteException {
    }
}
