/*
 * Stands in for a loader when Google Play services is missing or out of date. The two string
 * getters return null and the boolean check returns false. Every load request logs an error and
 * posts an o0O0oo00 task, built from this object, to the shared MessageRouter handler instead of
 * loading.
 */
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import androidx.annotation.Nullable;

import ads.internal.util.AdLog;
import ads.internal.util.MessageRouter;

final class o0O extends o0000O_2 {

    /**
     * Only the owner is kept in a field, for use by the task that zzh posts.
     */
    o0O(o0OO000o owner, o0OO000 helper) {
        super();
        this.OooOOO = owner;
    }

    final o0OO000o OooOOO;

    @Override
    @Nullable
    public final
    String zze() throws RemoteException {
        return null;
    }

    @Override
    @Nullable
    public final
    String zzf() throws RemoteException {
        return null;
    }

    @Override
    public final
    void zzg(zzm request) throws RemoteException {
        // Forwards with n set to 1, so both entry points share the logging and posting path.
        this.zzh(request, 1);
    }

    @Override
    public final
    void zzh(zzm request, int n) throws RemoteException {
        AdLog.error("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // Handler.post queues the task to run later on the handler's thread, so it never runs
        // inside the caller's stack.
        MessageRouter.handler.post(
                new o0O0oo00(this));
    }

    @Override
    public final
    boolean zzi() throws RemoteException {
        return false;
    }
}
