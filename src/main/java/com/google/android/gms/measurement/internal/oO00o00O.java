/*
 * Uncaught-exception handler that, when a thread dies, logs the throwable to the owner's error
 * log, tagged with the thread name given at construction.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.internal.o0OoOo0_2;

final class oO00o00O implements Thread.UncaughtExceptionHandler {
    private final oO00o000 OooO0O0;
    private final String OooO00o;

    public oO00o00O(oO00o000 owner, String threadName) {
        this.OooO0O0 = owner;
        o0OoOo0_2.OooOOO0(threadName);
        this.OooO00o = threadName;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable th) {
        this.OooO0O0.zzj().OooOoo0().OooO0O0(this.OooO00o, th);
    }
}
