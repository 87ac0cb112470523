/*
 * Runnable that reports code 1 to a zzbvp callback through zze. It does nothing when the callback
 * is null and logs any RemoteException as a warning.
 */
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbvp;

import ads.internal.util.AdLog;

public final class o0OO0O0 implements Runnable {
    public final zzbvp OooOOO;

    public o0OO0O0(zzbvp callback) {
        this.OooOOO = callback;
    }

    @Override
    public final void run() {
        zzbvp callback = this.OooOOO;
        if (callback == null) {
            return;
        }
        try {
            callback.zze(1);
        } catch (RemoteException e) {
            AdLog.warnWithOptionalCause("#007 Could not call remote method.", e);
        }
    }
}
