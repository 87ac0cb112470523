// Stand-in for Play services' native ad view delegate base (zzbfb).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.OooO00o_2;

public abstract class zzbfb {
    public abstract OooO00o_2 zzb(String name) throws RemoteException;

    public abstract void zzc() throws RemoteException;

    public abstract void zzd(OooO00o_2 wrapper) throws RemoteException;

    public abstract void zzdt(String name, OooO00o_2 wrapper) throws RemoteException;

    public abstract void zzdu(OooO00o_2 wrapper) throws RemoteException;

    public abstract void zzdv(zzbev mediaContent) throws RemoteException;

    public abstract void zzdw(OooO00o_2 wrapper) throws RemoteException;

    public abstract void zzdx(OooO00o_2 wrapper) throws RemoteException;

    public abstract void zze(OooO00o_2 wrapper, int value) throws RemoteException;
}
