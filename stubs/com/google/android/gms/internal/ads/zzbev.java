// Stand-in for Play services' native media content interface (zzbev).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface zzbev {
    boolean zzk() throws RemoteException;

    boolean zzl() throws RemoteException;
}
