/*
 * Runnable bound to an oo0ooO holder that, when run, calls zze(1) on the object the static
 * oo0ooO.o0OO00O returns for that holder. A RemoteException is logged as a warning instead of
 * being thrown, and nothing is called when the accessor yields null.
 */
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import ads.internal.util.AdLog;

final class oo0oO0 implements Runnable {
    final oo0ooO OooOOO;

    @Override
    public final void run() {
        if (oo0ooO.o0OO00O(this.OooOOO) != null) {
            try {
                oo0ooO.o0OO00O(this.OooOOO).zze(1);
            } catch (RemoteException e) {
                AdLog.warnWithCause("Could not notify onAdFailedToLoad event.", e);
            }
        }
    }

    oo0oO0(oo0ooO holder) {
        this.OooOOO = holder;
    }
}
