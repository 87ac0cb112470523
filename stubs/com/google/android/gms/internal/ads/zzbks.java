// Stand-in for Play services' initialization callback base (zzbks): receives the adapter statuses
// when the ads service has initialized.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

public abstract class zzbks {
    public abstract void zzb(List list) throws RemoteException;
}
