/*
 * Client-side proxy that sends video lifecycle calls across an IBinder as transactions. Each
 * method gets a parcel from zza() and hands it to zzda with its own code: zzi 1, zzh 2, zzg 3, zze
 * 4, OooO00o 5.
 */
package com.google.android.gms.ads.internal.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaxb;
import com.google.android.gms.internal.ads.zzaxd;

public final class o0OoO00O extends zzaxb
    implements o0O00O
{

    o0OoO00O(IBinder ibinder)
    {
        // The descriptor passed to the superclass names the interface these transactions target.
        super(ibinder, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
    }

    @Override
    public final void zze()
        throws RemoteException
    {
        zzda(4, zza());
    }

    @Override
    public final void OooO00o(boolean flag)
        throws RemoteException
    {
        Parcel parcel = zza();
        int i = zzaxd.zza;
        // The boolean goes over as an int, 1 for true and 0 for false.
        parcel.writeInt(flag ? 1 : 0);
        zzda(5, parcel);
    }

    @Override
    public final void zzg()
        throws RemoteException
    {
        zzda(3, zza());
    }

    @Override
    public final void zzh()
        throws RemoteException
    {
        zzda(2, zza());
    }

    @Override
    public final void zzi()
        throws RemoteException
    {
        zzda(1, zza());
    }
}
