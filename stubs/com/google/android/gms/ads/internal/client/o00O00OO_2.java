// Stand-in for Play services' ad manager creator binder interface (IAdManagerCreator, shrunk
// o00O00OO_2).
package com.google.android.gms.ads.internal.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.OooO00o_2;
import com.google.android.gms.internal.ads.zzbod;

public interface o00O00OO_2 extends IInterface {
    IBinder OoooOoo(OooO00o_2 context, zzr adSize, String adUnitId, zzbod adapterCreator, int version) throws RemoteException;
}
