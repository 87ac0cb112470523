// Stand-in for Play services' ad metadata listener stub base (IAdMetadataListener.Stub, shrunk
// o00Oo00_2).
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public abstract class o00Oo00_2 {
    public abstract void zze() throws RemoteException;
}
