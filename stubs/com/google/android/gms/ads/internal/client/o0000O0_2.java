// Stand-in for Play services' full-screen ad load callback stub base (shrunk o0000O0_2): zzb on
// failure, zzc on success.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public abstract class o0000O0_2 {
    public abstract void zzb(zze error) throws RemoteException;

    public abstract void zzc() throws RemoteException;
}
