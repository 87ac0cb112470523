/*
 * Holds two strings fixed at construction and returns them through the overridden getters: the
 * first from zze and the second from zzf.
 */
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public final class o0O0OOOo extends o00OO_2 {
    private final String OooOOO;
    private final String OooOOOO;

    public o0O0OOOo(String first, String second) {
        this.OooOOO = first;
        this.OooOOOO = second;
    }

    @Override
    public final String zze() throws RemoteException {
        return this.OooOOO;
    }

    @Override
    public final String zzf() throws RemoteException {
        return this.OooOOOO;
    }
}
