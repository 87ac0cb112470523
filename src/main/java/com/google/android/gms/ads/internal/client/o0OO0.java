/*
 * Satisfies the zzbfb contract without any effect: each void override ignores its arguments, and
 * zzb returns null for any string.
 */
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbev;
import com.google.android.gms.internal.ads.zzbfb;

// Stub whose methods all do nothing.
public final class o0OO0 extends zzbfb {
    @Override
    public final void zzc() throws RemoteException {
    }

    @Override
    public final void zzd(com.google.android.gms.dynamic.OooO00o_2 wrapper) {
    }

    @Override
    public final void zzdt(String str, com.google.android.gms.dynamic.OooO00o_2 wrapper) throws RemoteException {
    }

    @Override
    public final void zzdu(com.google.android.gms.dynamic.OooO00o_2 wrapper) {
    }

    @Override
    public final void zzdv(zzbev remoteAd) {
    }

    /**
     * Only zzdw is synchronized. Because its body is empty, the lock does nothing except make
     * concurrent callers on the same instance wait for each other.
     */
    @Override
    public final synchronized void zzdw(com.google.android.gms.dynamic.OooO00o_2 wrapper) {
    }

    @Override
    public final void zzdx(com.google.android.gms.dynamic.OooO00o_2 wrapper) throws RemoteException {
    }

    @Override
    public final void zze(com.google.android.gms.dynamic.OooO00o_2 wrapper, int i) {
    }

    /**
     * Callers get null for every name, so they must handle a missing wrapper.
     */
    @Override
    public final com.google.android.gms.dynamic.OooO00o_2 zzb(String str) throws RemoteException {
        return null;
    }
}
