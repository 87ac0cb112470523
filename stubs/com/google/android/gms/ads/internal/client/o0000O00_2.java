// Stand-in for Play services' ad listener binder interface (IAdListener, shrunk o0000O00_2).
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface o0000O00_2 {
    void zzc() throws RemoteException;

    void zzd() throws RemoteException;

    void zze(int errorCode) throws RemoteException;

    void zzf(zze error) throws RemoteException;

    void zzg() throws RemoteException;

    void zzh() throws RemoteException;

    void zzi() throws RemoteException;

    void zzj() throws RemoteException;

    void zzk() throws RemoteException;
}
