// Stand-in for Play services' native ad loader binder interface (IAdLoader, shrunk o0000OO0_2).
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface o0000OO0_2 {
    String zze() throws RemoteException;

    String zzf() throws RemoteException;

    void zzg(zzm request) throws RemoteException;

    void zzh(zzm request, int count) throws RemoteException;

    boolean zzi() throws RemoteException;
}
