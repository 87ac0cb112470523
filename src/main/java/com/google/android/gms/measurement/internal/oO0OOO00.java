/*
 * FutureTask that wraps a Runnable or Callable through zzcl's wrapper and takes the next value of
 * the shared counter oO00o000.OooOoOO() as its index at construction. Tasks order themselves so
 * that those with OooOOOO set come first, then lower indexes first. Failures are logged under the
 * task name before the future records them.
 */
package com.google.android.gms.measurement.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.o0OoOo0_2;
import com.google.android.gms.internal.measurement.zzcl;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

final class oO0OOO00<V> extends FutureTask<V> implements Comparable {
    private final oO00o000 OooOOo0;
    private final long OooOOO;
    private final String OooOOOo;
    final boolean OooOOOO;

    oO0OOO00(oO00o000 owner, Runnable runnable, boolean isBackground, String taskName) {
        // The Runnable form passes null as the result, so get() returns null when the task
        // finishes normally.
        super(zzcl.zza().zza(runnable), null);
        this.OooOOo0 = owner;
        o0OoOo0_2.OooOOO0(taskName);
        this.OooOOO = oO00o000.OooOoOO().getAndIncrement();
        this.OooOOOo = taskName;
        this.OooOOOO = isBackground;
        // An index equal to Long.MAX_VALUE is logged; the task is still built with it.
        if (this.OooOOO == Long.MAX_VALUE) {
            owner.zzj().OooOoo0().OooO00o("Tasks index overflow");
        }
    }

    @Override
    protected final void setException(Throwable th) {
        this.OooOOo0.zzj().OooOoo0().OooO0O0(this.OooOOOo, th);
        // zzgy failures also go to the default uncaught-exception handler, if one is set, on the
        // current thread.
        if (th instanceof zzgy) {
            Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            if (defaultUncaughtExceptionHandler != null) {
                defaultUncaughtExceptionHandler.uncaughtException(Thread.currentThread(), th);
            }
        }
        // Called last so the logging above runs first; get() then throws ExecutionException
        // wrapping th.
        super.setException(th);
    }

    // Flagged tasks come first; otherwise tasks are ordered by their creation index.
    @Override
    public final int compareTo(@NonNull Object obj) {
        oO0OOO00 other = (oO0OOO00) obj;
        // The cast is unchecked, so comparing with another type throws ClassCastException.
        // Example: flagged index 7 against unflagged index 3 gives -1; unflagged 3 against
        // unflagged 7 also gives -1.
        boolean z = this.OooOOOO;
        if (z != other.OooOOOO) {
            return z ? -1 : 1;
        }
        long thisIndex = this.OooOOO;
        long objIndex = other.OooOOO;
        if (thisIndex < objIndex) {
            return -1;
        }
        if (thisIndex > objIndex) {
            return 1;
        }
        // Reached only when both flag and index match; the tie is logged and reported as equal.
        this.OooOOo0.zzj().OooOooO().OooO0O0("Two tasks share the same index. index", this.OooOOO);
        return 0;
    }

    oO0OOO00(oO00o000 owner, Callable callable, boolean isBackground, String taskName) {
        // The Callable form takes its result from the callable itself.
        super(zzcl.zza().zza(callable));
        this.OooOOo0 = owner;
        o0OoOo0_2.OooOOO0(taskName);
        this.OooOOO = oO00o000.OooOoOO().getAndIncrement();
        this.OooOOOo = taskName;
        this.OooOOOO = isBackground;
        if (this.OooOOO == Long.MAX_VALUE) {
            owner.zzj().OooOoo0().OooO00o("Tasks index overflow");
        }
    }
}
