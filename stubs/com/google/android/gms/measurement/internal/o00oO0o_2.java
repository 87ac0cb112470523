// Stand-in for Play services measurement's delayed task (play-services-measurement): OooO0O0 schedules
// OooO0Oo on the worker thread after a delay, OooO00o cancels what is scheduled.
package com.google.android.gms.measurement.internal;

import android.os.Handler;
import android.os.Looper;

abstract class o00oO0o_2 {
    private static Handler OooO0Oo;
    private final oO0oO000 OooO00o;
    private final Runnable OooO0O0;
    private volatile long OooO0OO;

    o00oO0o_2(oO0oO000 componentProvider) {
        OooO00o = componentProvider;
        OooO0O0 = () -> OooO00o.zzl().OooOoO0(() -> {
            if (OooO0OO != 0L) {
                OooO0OO = 0L;
                OooO0Oo();
            }
        });
    }

    public abstract void OooO0Oo();

    private static synchronized Handler OooO0o0() {
        if (OooO0Oo == null) {
            OooO0Oo = new Handler(Looper.getMainLooper());
        }
        return OooO0Oo;
    }

    final void OooO0O0(long delayMillis) {
        OooO00o();
        if (delayMillis >= 0L) {
            OooO0OO = OooO00o.zzb().getStartTime();
            if (!OooO0o0().postDelayed(OooO0O0, delayMillis)) {
                OooO00o.zzj().OooOoo0().OooO0O0("Failed to schedule delayed post. time", delayMillis);
            }
        }
    }

    final void OooO00o() {
        OooO0OO = 0L;
        OooO0o0().removeCallbacks(OooO0O0);
    }
}
