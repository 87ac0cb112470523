/*
 * A callback interface that o0O000o0 receives over binder. One method takes a boolean and four
 * take no arguments.
 */
package com.google.android.gms.ads.internal.client;

import android.os.IInterface;
import android.os.RemoteException;

public
interface o0O00O
extends IInterface {
    void OooO00o(boolean bl) throws RemoteException;

    void zze() throws RemoteException;

    void zzg() throws RemoteException;

    void zzh() throws RemoteException;

    void zzi() throws RemoteException;
};
