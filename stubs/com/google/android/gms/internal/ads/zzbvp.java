// Stand-in for Play services' rewarded ad load callback interface (zzbvp).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface zzbvp {
    void zze(int errorCode) throws RemoteException;
}
