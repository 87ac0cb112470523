/*
 * A binder interface whose two methods each take a zzfq and may throw RemoteException.
 */
package com.google.android.gms.ads.internal.client;

import android.os.IInterface;
import android.os.RemoteException;

public
interface o000OOo0
extends IInterface {
    void OooO(zzfq info) throws RemoteException;

    void OooO0Oo(zzfq info) throws RemoteException;
};
