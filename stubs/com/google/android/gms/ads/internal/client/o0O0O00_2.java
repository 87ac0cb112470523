// Stand-in for Play services' client API call (zzax, shrunk o0O0O00_2): builds an object through the
// client API (OooO0OO) and falls back to the local object (OooO00o) when that fails. The remote path
// (OooO0O0, through a Play services process) has no process to reach here.
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.RemoteException;

import ads.internal.util.AdLog;

public abstract class o0O0O00_2 {

    protected abstract Object OooO00o();

    protected abstract Object OooO0O0(o00O00OO_2 creator) throws RemoteException;

    protected abstract Object OooO0OO() throws RemoteException;

    public final Object execute(Context context, boolean remoteFirst) {
        Object result = null;
        try {
            result = OooO0OO();
        } catch (RemoteException | RuntimeException e) {
            AdLog.warnWithCause("Cannot invoke local loader using ClientApi class.", e);
        }
        return result != null ? result : OooO00o();
    }
}
