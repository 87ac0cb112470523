package com.google.android.gms.measurement.internal;

import android.os.Process;

import androidx.annotation.GuardedBy;

import com.google.android.gms.common.internal.o0OoOo0_2;

import java.util.concurrent.BlockingQueue;

/**
 * Worker or network thread that runs the tasks of {@link oO00o000}.
 */
final class oOo00o0o
    extends Thread {

  @GuardedBy("threadLifeCycleLock")
  private boolean OooOOOo = false;
  private final BlockingQueue<oO0OOO00<?>> OooOOOO;
  private final oO00o000 OooOOo0;
  private final Object OooOOO;

  public oOo00o0o(
      oO00o000 service, String name, BlockingQueue<oO0OOO00<?>> q) {
    super();
    this.OooOOo0 = service;
    o0OoOo0_2.OooOOO0(name);
    o0OoOo0_2.OooOOO0(q);
    this.OooOOO = new Object();
    this.OooOOOO = q;
    setName(name);
  }

  /**
   * Helper method to clean up the various spots around the class needed to
   * release on exit.
   *
   * <p>This is idempotent, and should be called from a finally on exit out of
   * {@link #run}.
   */
  private final void OooO0OO() {
    synchronized (oO00o000.OooOoO(OooOOo0)) {
      if (!OooOOOo) {
        oO00o000.OooOoo(OooOOo0).release();
        oO00o000.OooOoO(OooOOo0).notifyAll();
        // Clears whichever service slot refers to this thread.
        if (this == oO00o000.OooOo0O(OooOOo0)) {
          oO00o000.OooOo(OooOOo0, null);
        } else if (this == oO00o000.OooOOOo(OooOOo0)) {
          oO00o000.OooOOoo(OooOOo0, null);
        } else {
          OooOOo0
              .zzj()
              .OooOoo0()
              .OooO00o("Current scheduler thread is neither worker nor network");
        }
        OooOOOo = true;
      }
    }
  }

  public final void OooO00o() {
    synchronized (OooOOO) {
      OooOOO.notifyAll();
    }
  }

  @Override
  public final void run() {
    // Waits for a semaphore permit to be available.
    boolean didAcquireSemaphore = false;
    // Keeps retrying until a permit is held. An interrupt is logged, not propagated.
    while (!didAcquireSemaphore) {
      try {
        oO00o000.OooOoo(OooOOo0).acquire();
        didAcquireSemaphore = true;
      } catch (InterruptedException e) {
        OooO0O0(e);
      }
    }
    try {
      int defaultPriority = Process.getThreadPriority(Process.myTid());
      while (true) {
        oO0OOO00<?> task = OooOOOO.poll();
        // Runs all available tasks on the work queue.
        if (task != null) {
          // Flagged tasks run at the thread's starting priority, others at
          // THREAD_PRIORITY_BACKGROUND (10).
          Process.setThreadPriority(task.OooOOOO ? defaultPriority : 10);
          task.run();
        } else {
          synchronized (OooOOO) {
            // Rechecked under the lock that OooO00o notifies on, so a wake-up sent after the poll
            // is not slept through. The wait is skipped once the service flag is set.
            if (OooOOOO.peek() == null && !oO00o000.OooOooO(OooOOo0)) {
              // Waits for work to be posted, or a service shutdown.
              try {
                // Wakes after 30 seconds at most. If the queue is still empty, the thread exits.
                OooOOO.wait(30000L);
              } catch (InterruptedException e) {
                OooO0O0(e);
              }
            }
          }
          // Peek and release both happen under the scheduler lock.
          synchronized (oO00o000.OooOoO(OooOOo0)) {
            if (OooOOOO.peek() == null) {
              OooO0OO();
              return;
            }
          }
        }
      }
    } finally {
      OooO0OO();
    }
  }

  private final void OooO0O0(InterruptedException e) {
    OooOOo0.zzj().Oooo00O().OooO0O0(getName() + " was interrupted", e);
  }
}
