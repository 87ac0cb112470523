/*
 * A binder interface with one call that takes a string and two dynamic object wrappers.
 */
package com.google.android.gms.ads.internal.client;

import android.os.IInterface;
import android.os.RemoteException;

public
interface o0O00000
extends IInterface {
    void zze(String s, com.google.android.gms.dynamic.OooO00o_2 wrapper, com.google.android.gms.dynamic.OooO00o_2 otherWrapper) throws RemoteException;
};
