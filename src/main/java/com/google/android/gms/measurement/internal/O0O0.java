/*
 * Runnable that fills a shared AtomicReference and wakes a waiter. It stores the result of
 * OooOOoo, called on parent.OooO00o() with parent.OooOO0O().OooOoOO() and the constant Oooo0oo.
 */
package com.google.android.gms.measurement.internal;

import java.util.concurrent.atomic.AtomicReference;

final class O0O0 implements Runnable {
   private final ooooO000 OooOOOO;
   private final AtomicReference OooOOO;

   O0O0(ooooO000 parent, AtomicReference reference) {
      this.OooOOOO = parent;
      this.OooOOO = reference;
   }

   @Override
   public final void run() {
      synchronized (this.OooOOO) {
         try {
            // If the call throws, nothing is set but notify still runs, so a waiter wakes and sees
            // the earlier value.
            this.OooOOO.set(this.OooOOOO.OooO00o().OooOOoo(this.OooOOOO.OooOO0O().OooOoOO(), o00000O0_2.Oooo0oo));
         } finally {
            // wake the thread waiting for the result
            this.OooOOO.notify();
         }
      }
   }
}
