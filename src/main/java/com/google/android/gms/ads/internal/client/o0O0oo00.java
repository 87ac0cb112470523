/*
 * Runnable that tells the callback stored on the owner's o0OO000o that an ad failed to load,
 * passing code 1 to its zze.
 */
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import ads.internal.util.AdLog;

final class o0O0oo00 implements Runnable {
    final o0O OooOOO;

    o0O0oo00(o0O owner) {
        this.OooOOO = owner;
    }

    @Override
    public final void run() {
        o0OO000o builder = this.OooOOO.OooOOO;
        // If no callback was ever set through zzl, the task does nothing. A RemoteException from
        // the callback is only logged.
        if (o0OO000o.o0OO00O(builder) != null) {
            try {
                o0OO000o.o0OO00O(builder).zze(1);
            } catch (RemoteException e) {
                AdLog.warnWithCause("Could not notify onAdFailedToLoad event.", e);
            }
        }
    }
}
