// Stand-in for Play services' two-string info stub base (shrunk o00OO_2).
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public abstract class o00OO_2 {
    public abstract String zze() throws RemoteException;

    public abstract String zzf() throws RemoteException;
}
