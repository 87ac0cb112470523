/*
 * Runnable that, when run, passes its AtomicReference, two strings and a flag to Oooo0oo. That
 * method is reached through parent.OooO00o.OooOooo(), and the call passes a literal null between
 * the reference and the strings.
 */
package com.google.android.gms.measurement.internal;

import java.util.concurrent.atomic.AtomicReference;

final class O0000000 implements Runnable {
   private final AtomicReference OooOOO;
   private final String OooOOOO;
   private final String OooOOOo;
   private final String OooOOo0;
   private final boolean OooOOo;
   private final ooooO000 OooOOoo;

   /**
    * The third constructor argument is dropped: OooOOOO is set to null no matter what is passed.
    */
   O0000000(ooooO000 parent, AtomicReference reference, String ignored, String firstValue, String secondValue, boolean flag) {
      this.OooOOoo = parent;
      this.OooOOO = reference;
      this.OooOOOO = null;
      this.OooOOOo = firstValue;
      this.OooOOo0 = secondValue;
      this.OooOOo = flag;
   }

   @Override
   public final void run() {
      // The argument order is the reference, null, firstValue, secondValue, then the flag.
      this.OooOOoo.OooO00o.OooOooo().Oooo0oo(this.OooOOO, (String)null, this.OooOOOo, this.OooOOo0, this.OooOOo);
   }
}
