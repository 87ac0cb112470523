/*
 * Binder interface with six getters. Any call can fail with RemoteException, and zzf and zzi may
 * return null, so callers must handle both cases.
 */
package com.google.android.gms.ads.internal.client;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import java.util.List;

public interface o0OoOoOo
    extends IInterface
{

    public abstract Bundle zze()
        throws RemoteException;

    @Nullable
    public abstract zzv zzf()
        throws RemoteException;

    public abstract String zzg()
        throws RemoteException;

    public abstract String zzh()
        throws RemoteException;

    @Nullable
    public abstract String zzi()
        throws RemoteException;

    /**
     * The list is raw, so callers must cast its elements.
     */
    public abstract List zzj()
        throws RemoteException;
}
