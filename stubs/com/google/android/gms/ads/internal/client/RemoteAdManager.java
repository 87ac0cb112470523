// Stand-in for Play services' ad manager binder interface (IAdManager, zzbu): the ad view's
// controller talks to it to load, show and manage one ad. Calls an implementation does not handle do
// nothing and answer null.
package com.google.android.gms.ads.internal.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.OooO00o_2;
import com.google.android.gms.internal.ads.zzaxz;

public abstract class RemoteAdManager implements IInterface {

    @Override
    public IBinder asBinder() {
        return null;
    }

    /** Loads an ad for the request; false when the load could not start. */
    public abstract boolean zzab(zzm request) throws RemoteException;

    public void zzB() throws RemoteException {
    }

    public void zzC(ClientAdListenerWrapper clickListener) throws RemoteException {
    }

    public void zzD(o0000_2 adListener) throws RemoteException {
    }

    public void zzF(zzr adSize) throws RemoteException {
    }

    public void zzG(zzaxz paidEventListener) throws RemoteException {
    }

    public void zzN(boolean manualImpressionsEnabled) throws RemoteException {
    }

    public void zzP(PaidEventListenerWrapper listener) throws RemoteException {
    }

    public void zzU(zzfx videoOptions) throws RemoteException {
    }

    public zzr zzg() throws RemoteException {
        return null;
    }

    public o0OoOoOo zzk() throws RemoteException {
        return null;
    }

    public o0O00 zzl() throws RemoteException {
        return null;
    }

    public OooO00o_2 zzn() throws RemoteException {
        return null;
    }

    public String zzr() throws RemoteException {
        return null;
    }

    public void zzx() throws RemoteException {
    }

    public void zzz() throws RemoteException {
    }
}
