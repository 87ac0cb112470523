// Stand-in for Play services measurement's scheduler (play-services-measurement): one worker thread runs
// the queued tasks (oO0OOO00, urgent ones first) and stops when idle; calls that must run on the worker or
// the network thread check it.
package com.google.android.gms.measurement.internal;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicLong;

public final class oO00o000 extends oOo00o00 {
    private static final AtomicLong OooO0OO = new AtomicLong(Long.MIN_VALUE);
    private final Object OooO0Oo = new Object();
    private final Semaphore OooO0o0 = new Semaphore(2);
    private final PriorityBlockingQueue<oO0OOO00<?>> OooO0o = new PriorityBlockingQueue<>();
    private final Thread.UncaughtExceptionHandler OooO0oO = new oO00o00O(this, "Thread death: Uncaught exception on worker thread");
    private oOo00o0o OooO0oo;
    private oOo00o0o OooOO0O;
    private volatile boolean OooOO0o;

    oO00o000(oO00o0 host) {
        super(host);
    }

    @Override
    protected final boolean OooOOO() {
        return false;
    }

    static Object OooOoO(oO00o000 scheduler) {
        return scheduler.OooO0Oo;
    }

    static Semaphore OooOoo(oO00o000 scheduler) {
        return scheduler.OooO0o0;
    }

    static oOo00o0o OooOo0O(oO00o000 scheduler) {
        return scheduler.OooO0oo;
    }

    static void OooOo(oO00o000 scheduler, oOo00o0o thread) {
        scheduler.OooO0oo = thread;
    }

    static oOo00o0o OooOOOo(oO00o000 scheduler) {
        return scheduler.OooOO0O;
    }

    static void OooOOoo(oO00o000 scheduler, oOo00o0o thread) {
        scheduler.OooOO0O = thread;
    }

    static boolean OooOooO(oO00o000 scheduler) {
        return scheduler.OooOO0o;
    }

    static AtomicLong OooOoOO() {
        return OooO0OO;
    }

    /** Checks that the caller is the worker thread. */
    @Override
    public final void OooO() {
        if (Thread.currentThread() != OooO0oo) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    /** Checks that the caller is the network thread. */
    @Override
    public final void OooO0oO() {
        if (Thread.currentThread() != OooOO0O) {
            throw new IllegalStateException("Call expected from network thread");
        }
    }

    final boolean OooOooo() {
        return Thread.currentThread() == OooO0oo;
    }

    /** Runs the task on the worker thread. */
    final void OooOoO0(Runnable task) {
        zza(new oO0OOO00<>(this, task, false, "Task exception on worker thread"));
    }

    /** Runs the task on the worker thread ahead of the others. */
    final void OooOoo0(Runnable task) {
        zza(new oO0OOO00<>(this, task, true, "Task exception on worker thread"));
    }

    final <V> Future<V> OooOOo(Callable<V> task) {
        oO0OOO00<V> future = new oO0OOO00<>(this, task, false, "Task exception on worker thread");
        zza(future);
        return future;
    }

    /** Like OooOOo, ahead of the others; on the worker thread itself the task runs at once. */
    final <V> Future<V> OooOo0o(Callable<V> task) {
        oO0OOO00<V> future = new oO0OOO00<>(this, task, true, "Task exception on worker thread");
        if (Thread.currentThread() == OooO0oo) {
            future.run();
        } else {
            zza(future);
        }
        return future;
    }

    private void zza(oO0OOO00<?> task) {
        synchronized (OooO0Oo) {
            OooO0o.add(task);
            if (OooO0oo == null) {
                OooO0oo = new oOo00o0o(this, "Measurement Worker", OooO0o);
                OooO0oo.setUncaughtExceptionHandler(OooO0oO);
                OooO0oo.start();
            } else {
                OooO0oo.OooO00o();
            }
        }
    }
}
