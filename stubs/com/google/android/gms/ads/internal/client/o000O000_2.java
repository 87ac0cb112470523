// Stand-in for Play services' native ad loader builder stub base (IAdLoaderBuilder.Stub, shrunk
// o000O000_2).
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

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

public abstract class o000O000_2 {
    public abstract o0000OO0_2 zze() throws RemoteException;

    public abstract void zzf(zzbfw value) throws RemoteException;

    public abstract void zzg(zzbfz value) throws RemoteException;

    public abstract void zzh(String name, zzbgf first, zzbgc second) throws RemoteException;

    public abstract void zzi(zzblh value) throws RemoteException;

    public abstract void zzj(zzbgj first, zzr second) throws RemoteException;

    public abstract void zzk(zzbgm value) throws RemoteException;

    public abstract void zzl(o0000O00_2 callback) throws RemoteException;

    public abstract void zzm(AdManagerAdViewOptions options) throws RemoteException;

    public abstract void zzn(zzbky value) throws RemoteException;

    public abstract void zzo(zzben value) throws RemoteException;

    public abstract void zzp(PublisherAdViewOptions options) throws RemoteException;

    public abstract void zzq(o00O00o0_2 value) throws RemoteException;
}
