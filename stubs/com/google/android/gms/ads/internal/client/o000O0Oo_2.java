// Stand-in for Play services' ad manager creator proxy (shrunk o000O0Oo_2). There is no Play services
// process here to create ad managers remotely, so each call fails like an unreachable service.
package com.google.android.gms.ads.internal.client;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.dynamic.OooO00o_2;
import com.google.android.gms.internal.ads.zzaxb;
import com.google.android.gms.internal.ads.zzbod;

public final class o000O0Oo_2 extends zzaxb implements o00O00OO_2 {

    public o000O0Oo_2(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdManagerCreator");
    }

    @Override
    public final IBinder OoooOoo(OooO00o_2 context, zzr adSize, String adUnitId, zzbod adapterCreator, int version)
            throws RemoteException {
        throw new RemoteException("No remote ad manager creator");
    }
}
